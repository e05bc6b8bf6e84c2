/*
 * Starts the contact screen without signing in, checks that its list holds 17 items, then types a
 * pinyin query and checks which names remain and that the cancel control shows. names() casts each
 * adapter item to ContactType, so the list's adapter must hold ContactType items.
 */
package com.velterio.lhygkq.app.more;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.ContactActivity;
import com.velterio.lhygkq.app.entity.ContactType;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The local contact index: names sorted under their initials, and a search by pinyin. */
public class ContactIndexTest extends MoreBase {

    private static List<String> names(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((ContactType) adapter.getItem(i)).getUserName());
        }
        return names;
    }

    @Test
    public void typingPinyinKeepsTheMatchingNames() {
        ContactActivity screen = start(ContactActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.contact_list);
        assertEquals(17, list.getAdapter().getCount());

        type(screen, R.id.et_clear, "yonghu");
        // The filtered list is compared in full, with 用户1 between 用户D and 用户F, so the adapter's
        // order after filtering is checked, not just membership.
        assertEquals(List.of("用户C", "用户D", "用户1", "用户F"), names(list));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cancel).getVisibility());
    }
}
