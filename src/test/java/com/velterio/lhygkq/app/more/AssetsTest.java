/*
 * Walks the department asset flow as a signed-in user. It picks a department, reads the asset
 * codes in three orders from the asset screen's three fragments, opens one asset's detail, and
 * then opens its picture viewer. Each step is followed with next(), which checks the started
 * intent's class and starts that class with the same intent, so every screen receives what the
 * previous one actually built.
 */
package com.velterio.lhygkq.app.more;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.AssetActivity;
import com.velterio.lhygkq.app.activity.AssetsDetailsActivity;
import com.velterio.lhygkq.app.activity.DepartmentListActivity;
import com.velterio.lhygkq.app.activity.DisplayImageActivity;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.fragment.AssetsCategoryFragment;
import com.velterio.lhygkq.app.fragment.AssetsSolutionFragment;
import com.velterio.lhygkq.app.fragment.CompanyFragment;

import org.junit.Test;

import java.util.List;

/** 部门资产: departments → a department's assets in three orders → an asset's detail → its picture. */
public class AssetsTest extends MoreBase {

    /**
     * All three fragments show their list under the same id rv, so one helper serves each of them.
     */
    private static RecyclerView list(Fragment tab) {
        return (RecyclerView) tab.getView().findViewById(R.id.rv);
    }

    @Test
    public void aDepartmentsAssetsByCodeStatusAndTypeOpenTheirDetailAndCardPicture() throws Exception {
        signIn("wangfang");
        DepartmentListActivity departments = start(DepartmentListActivity.class, new Intent());
        // row() finds the department by its shown text, and fails with the list of shown texts if
        // it is absent.
        click(row((RecyclerView) departments.findViewById(R.id.rv), R.id.tv_content, "东城服务站"));
        AssetActivity assets = next(departments, AssetActivity.class);

        assertEquals(List.of("ZC111001", "ZC111002", "ZC111003", "ZC111004"),
                texts(list(fragment(assets, CompanyFragment.class)), R.id.tv_zcbm));
        // by status: 在用, 在用, 维修, 报废
        RecyclerView byStatus = list(fragment(assets, AssetsCategoryFragment.class));
        // Within one status the code order is kept: the two 在用 assets, ZC111001 then ZC111003,
        // come before 维修 and 报废.
        assertEquals(List.of("ZC111001", "ZC111003", "ZC111002", "ZC111004"), texts(byStatus, R.id.tv_zcbm));
        // by type: 电子设备, 电子设备, 机械设备, 运输车辆
        assertEquals(List.of("ZC111002", "ZC111004", "ZC111003", "ZC111001"),
                texts(list(fragment(assets, AssetsSolutionFragment.class)), R.id.tv_zcbm));

        // The detail is opened from the status list, so a click on that fragment's row must start
        // the detail screen.
        click(row(byStatus, R.id.tv_zcbm, "ZC111003"));
        AssetsDetailsActivity detail = next(assets, AssetsDetailsActivity.class);
        // The decor view holds every view of the activity, so text() can reach any id on the
        // screen.
        View shown = detail.getWindow().getDecorView();
        assertEquals("消防水泵", text(shown, R.id.tv_zcmc));
        assertEquals("东城服务站", text(shown, R.id.tv_ssdw));
        assertEquals("在用", text(shown, R.id.tv_zt));
        assertEquals("机械设备", text(shown, R.id.tv_lx));
        // Worked out: 12800 × 0.95 = 12160, and 12160 ÷ 10 = 1216, shown with two decimals.
        assertEquals("1216.00", text(shown, R.id.tv_nzjje)); // 12800 × (1 − 0.05) ÷ 10

        click(detail, R.id.iv_zcktp);
        // started() looks for the intent on the activity first, then on the application.
        Intent picture = started(detail, DisplayImageActivity.class);
        assertEquals("single", picture.getStringExtra("type"));
        // The picture path is the server base plus the asset picture endpoint, with the asset code
        // and kind=card as its query.
        assertEquals(ServerAddress.APP_URL1 + "/app/appAssetInfo/assetPicture" + "?assetCode=ZC111003&kind=card", picture.getStringExtra("path"));
        DisplayImageActivity viewer = start(DisplayImageActivity.class, picture);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.iv).getVisibility());
    }
}
