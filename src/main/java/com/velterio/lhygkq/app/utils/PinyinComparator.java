package com.velterio.lhygkq.app.utils;

import com.velterio.lhygkq.app.entity.ContactType;

import java.util.Comparator;

/**
 * 按首字母排序联系人: A to Z by their index letter, with "#" (names that start with no letter)
 * last.
 */
public class PinyinComparator implements Comparator<ContactType> {

    @Override
    public int compare(ContactType o1, ContactType o2) {
        if (o1.getNameLetters().equals(o2.getNameLetters())) {
            return 0;
        }
        if (o1.getNameLetters().equals("#")) {
            return 1;
        }
        if (o2.getNameLetters().equals("#")) {
            return -1;
        }
        return o1.getNameLetters().compareTo(o2.getNameLetters());
    }
}
