/*
 * Serializable pair of id and type strings with Lombok accessors.
 */
package com.velterio.lhygkq.app.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class OtTypeInfo implements Serializable {
    private String id;
    private String otType;


}
