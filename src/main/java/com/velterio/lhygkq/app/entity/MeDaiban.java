/*
 * Plain holder of string fields, with getters, setters, equality and toString generated by Lombok.
 */
package com.velterio.lhygkq.app.entity;

import lombok.Data;

@Data
public class MeDaiban {
    private String id;
    private String user_id;
    private String db_date;
    private String group_id;
    private String db_type;
    private String db_name;
    private String create_date;
}
