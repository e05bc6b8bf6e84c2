/*
 * Candidate approvers for each of the four review levels when a leave request is distributed. The
 * four nested classes have the same shape, userId and userName, but they are separate types, so a
 * list from one level cannot be passed where another level's list is expected.
 */
package com.velterio.lhygkq.app.entity;

import java.util.List;

import lombok.Data;

/**
 * 请销假分发时四级审核人的可选人员
 */
@Data
public class QxjPersonBean {
    private List<ApproverList1Bean> approverList1;
    private List<ApproverList2Bean> approverList2;
    private List<ApproverList3Bean> approverList3;
    private List<ApproverList4Bean> approverList4;

    @Data
    public static class ApproverList1Bean {
        private String userId;
        private String userName;
    }

    @Data
    public static class ApproverList2Bean {
        private String userId;
        private String userName;
    }

    @Data
    public static class ApproverList3Bean {
        private String userId;
        private String userName;
    }

    @Data
    public static class ApproverList4Bean {
        private String userId;
        private String userName;
    }
}
