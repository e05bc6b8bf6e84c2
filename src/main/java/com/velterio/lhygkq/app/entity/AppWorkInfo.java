/*
 * Lombok @Data holder pairing a user ID with business and personal lists.
 */
package com.velterio.lhygkq.app.entity;

import java.util.List;

import lombok.Data;

@Data
public class AppWorkInfo {
    private List<BusinessBean> business;
    private List<PersonalBean> personal;
    private String userId;
}
