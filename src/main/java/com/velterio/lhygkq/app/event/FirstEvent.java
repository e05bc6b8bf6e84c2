/*
 * Immutable holder for a phone, name, extra text and user id, all set once in the constructor and
 * read back through getters.
 */
package com.velterio.lhygkq.app.event;

public class FirstEvent {
    private final String phone;
    private final String name;
    private final String extra;
    private final String userId;




    public FirstEvent(String phone,String name,String extra,String userId) {
        this.phone = phone;
        this.extra = extra;
        this.name = name;
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the extra value, the third constructor argument.
     */
    public String getStr() {
        return extra;
    }



    public String getUserId() {
        return userId;
    }

}
