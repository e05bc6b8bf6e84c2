/*
 * Server reply holding one Participation object with a flag and a message.
 */
package com.velterio.lhygkq.app.entity.response;

import com.velterio.lhygkq.app.entity.Participation;

import lombok.Data;

/**
 * 用户参与的组织
 */
@Data
public class ParticipationResponse {
    private String message;
    private boolean flag;
    private Participation data;
}
