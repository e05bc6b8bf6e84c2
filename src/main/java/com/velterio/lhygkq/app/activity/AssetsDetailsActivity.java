/*
 * Shows the details of one asset. On creation the activity binds its view fields, then posts the
 * asset code from the launching intent to the server and fills the screen from the record that
 * comes back. The response callback writes each value, or an empty string, into its text view,
 * turns the voucher flag into a yes/no label, and shows or hides the card picture, which opens a
 * full view when tapped. A failed request, a false flag or a missing record ends in a toast, and
 * the screen is left unfilled. Binding must come before loadData, because the callback writes into
 * the bound fields.
 */
package com.velterio.lhygkq.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.entity.response.AssetsCodeResponse;
import com.velterio.lhygkq.app.utils.HttpUtil;
import com.velterio.lhygkq.app.utils.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * @Classname AssetsDetailsActivity
 * @Description 资产详情
 */
public class AssetsDetailsActivity extends BaseActivity {


    /**
     * ButterKnife assigns these fields directly from the generated binder, so they must stay
     * non-private. Each id must exist in the layout returned below, or binding throws in onCreate.
     */
    @Bind(R.id.tv_zcmc)
    TextView mTvZcmc;               //名称
    @Bind(R.id.tv_zcbm)
    TextView mTvZcbm;               //编码
    @Bind(R.id.tv_ggxh)
    TextView mTvGgxh;               //规格型号
    @Bind(R.id.tv_yz)
    TextView mTvYz;                 //原值
    @Bind(R.id.tv_ssdw)
    TextView mTvSsdw;               //所属单位
    @Bind(R.id.tv_yt)
    TextView mTvYt;                 //用途
    @Bind(R.id.tv_fzr)
    TextView mTvFzr;                //负责人
    @Bind(R.id.tv_ccbh)
    TextView mTvCcbh;               //出厂编号
    @Bind(R.id.tv_sybgr)
    TextView mTvSybgr;              //使用保管人
    @Bind(R.id.tv_tjyy)
    TextView mTvTjyy;               //添加原因
    @Bind(R.id.tv_jldw)
    TextView mTvJldw;               //计量单位
    @Bind(R.id.tv_cctm)
    TextView mTvCctm;               //出厂条码
    @Bind(R.id.tv_zt)
    TextView mTvZt;                 //状态
    @Bind(R.id.tv_sbbh)
    TextView mTvSbbh;               //设备编号
    @Bind(R.id.tv_cp)
    TextView mTvCp;                 //车牌
    @Bind(R.id.tv_cncph)
    TextView mTvCncph;              //厂内车牌号
    @Bind(R.id.tv_nzjje)
    TextView mTvNzjje;              //年折旧金额
    @Bind(R.id.tv_cfdd)
    TextView mTvCfdd;               //存放地点
    @Bind(R.id.tv_zzcj)
    TextView mTvZzcj;               //制造厂家
    @Bind(R.id.tv_hb)
    TextView mTvHb;                 //货币
    @Bind(R.id.tv_sbfl)
    TextView mTvSbfl;               //设备分类


    @Bind(R.id.tv_qd)
    TextView mTvQd;                 //资金渠道
    @Bind(R.id.tv_sfzn)
    TextView mTvSfzn;               //是否制凭证
    @Bind(R.id.tv_lx)
    TextView mTvLx;                 //类型
    @Bind(R.id.tv_glrlnl)
    TextView mTvGlrlnl;             //功率能量
    @Bind(R.id.tv_zbh)
    TextView mTvZbh;                 //自编号
    /**
     * Holds the asset card picture. It is hidden when the record has no picture, and its click
     * listener is only set once a picture URL is known.
     */
    @Bind(R.id.iv_zcktp)
    ImageView mIvZcktp;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_details_assets;
    }

    /**
     * Only the back button is routed here, through the generated binder's debouncing listener.
     */
    @OnClick({R.id.iv_back})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                // Finishing closes the screen, even if the detail request is still running.
                this.finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, so the bound views must already be in the hierarchy
        // by then.
        ButterKnife.bind(this);
        // The request starts again each time the activity is created, including when the system
        // recreates it.
        loadData();
    }

    private void loadData() {

        Map<String, String> params = new HashMap<String, String>();
        // The intent extra "id" is sent as "assetCode". If the extra is absent, getStringExtra
        // returns null and the map stores that null value.
        params.put("assetCode", getIntent().getStringExtra("id"));

        // The outcome arrives in exactly one of the two callbacks below: onDataReceived with the
        // parsed response, or onError.
        HttpUtil.post(this, ServerAddress.ASSETINFO_BYCODE, params, new ResultCallback<AssetsCodeResponse>() {

            @Override
            public void onDataReceived(final AssetsCodeResponse response) {

                // Both callbacks call hideDialog first, so whatever it hides is dismissed on every
                // outcome.
                hideDialog();

                // The flag decides success before the data is read. A false flag shows a generic
                // error toast and changes no views.
                if (response.isFlag()) {

                    // A successful response with no data object shows an empty-data toast instead
                    // of filling the views.
                    if (response.getData()!=null){

                        // Each field follows the same rule: a non-empty value is shown as it is,
                        // while null or "" sets the text to "". This blanks any placeholder text
                        // the layout may hold. The ""+ turns the value into a String for setText.
                        if (response.getData().getAssetName()!=null&&!TextUtils.isEmpty(response.getData().getAssetName())){

                            mTvZcmc.setText(""+response.getData().getAssetName());//名称
                        }else {
                            mTvZcmc.setText("");//名称

                        }

                        if (response.getData().getAssetCode()!=null&&!TextUtils.isEmpty(response.getData().getAssetCode())){

                            mTvZcbm.setText(""+response.getData().getAssetCode());//编码
                        }else {
                            mTvZcbm.setText("");//编码

                        }

                        if (response.getData().getMatSpecificationType()!=null&&!TextUtils.isEmpty(response.getData().getMatSpecificationType())){

                            mTvGgxh.setText(""+response.getData().getMatSpecificationType());//规格
                        }else {
                            mTvGgxh.setText("");//规格
                        }

                        if (response.getData().getAssetOriginalValue()!=null&&!TextUtils.isEmpty(response.getData().getAssetOriginalValue())){

                            // Money values are shown exactly as the server sends them, without any
                            // number formatting.
                            mTvYz.setText(""+response.getData().getAssetOriginalValue());//原值
                        }else {
                            mTvYz.setText("");//原值
                        }

                        if (response.getData().getAssetDepName()!=null&&!TextUtils.isEmpty(response.getData().getAssetDepName())){

                            mTvSsdw.setText(""+response.getData().getAssetDepName());//所属单位
                        }else {
                            mTvSsdw.setText("");//所属单位
                        }

                        if (response.getData().getAssetUseful()!=null&&!TextUtils.isEmpty(response.getData().getAssetUseful())){

                            mTvYt.setText(""+response.getData().getAssetUseful());//用途
                        }else {
                            mTvYt.setText("");//用途
                        }

                        if (response.getData().getChargePerson()!=null&&!TextUtils.isEmpty(response.getData().getChargePerson())){

                            mTvFzr.setText(""+response.getData().getChargePerson());//负责人
                        }else {
                            mTvFzr.setText("");//负责人
                        }

                        if (response.getData().getMatExitNumber()!=null&&!TextUtils.isEmpty(response.getData().getMatExitNumber())){

                            mTvCcbh.setText(""+response.getData().getMatExitNumber());//出厂编号
                        }else {
                            mTvCcbh.setText("");//出厂编号
                        }

                        if (response.getData().getMatDepositary()!=null&&!TextUtils.isEmpty(response.getData().getMatDepositary())){

                            mTvSybgr.setText(""+response.getData().getMatDepositary());//使用保管人
                        }else {
                            mTvSybgr.setText("");//使用保管人
                        }

                        if (response.getData().getAddReason()!=null&&!TextUtils.isEmpty(response.getData().getAddReason())){

                            mTvTjyy.setText(""+response.getData().getAddReason());//添加原因
                        }else {
                            mTvTjyy.setText("");//添加原因
                        }


                        if (response.getData().getMatMeasurementUnit()!=null&&!TextUtils.isEmpty(response.getData().getMatMeasurementUnit())){

                            mTvJldw.setText(""+response.getData().getMatMeasurementUnit());//计量单位
                        }else {
                            mTvJldw.setText("");//计量单位
                        }

                        if (response.getData().getMatExitBarCode()!=null&&!TextUtils.isEmpty(response.getData().getMatExitBarCode())){

                            mTvCctm.setText(""+response.getData().getMatExitBarCode());//出厂条码
                        }else {
                            mTvCctm.setText("");//出厂条码
                        }

                        if (response.getData().getAssetStatusName()!=null&&!TextUtils.isEmpty(response.getData().getAssetStatusName())){

                            mTvZt.setText(""+response.getData().getAssetStatusName());//状态
                        }else {
                            mTvZt.setText("");//状态
                        }

                        if (response.getData().getEquipCode()!=null&&!TextUtils.isEmpty(response.getData().getEquipCode())){

                            mTvSbbh.setText(""+response.getData().getEquipCode());//设备编号
                        }else {
                            mTvSbbh.setText("");//设备编号
                        }

                        if (response.getData().getLicensePlate()!=null&&!TextUtils.isEmpty(response.getData().getLicensePlate())){

                            mTvCp.setText(""+response.getData().getLicensePlate());//车牌
                        }else {
                            mTvCp.setText("");//车牌
                        }

                        if (response.getData().getInPlantCarNo()!=null&&!TextUtils.isEmpty(response.getData().getInPlantCarNo())){

                            mTvCncph.setText(""+response.getData().getInPlantCarNo());//厂内车牌
                        }else {
                            mTvCncph.setText("");//厂内车牌
                        }

                        if (response.getData().getYearDepreciationMoney()!=null&&!TextUtils.isEmpty(response.getData().getYearDepreciationMoney())){

                            mTvNzjje.setText(""+response.getData().getYearDepreciationMoney());//年折旧金额
                        }else {
                            mTvNzjje.setText("");//年折旧金额
                        }

                        if (response.getData().getInstallationSite()!=null&&!TextUtils.isEmpty(response.getData().getInstallationSite())){

                            mTvCfdd.setText(""+ response.getData().getInstallationSite());//放置地点

                        }else {
                            mTvCfdd.setText("");//放置地点
                        }

                        if (response.getData().getMatManufacturer()!=null&&!TextUtils.isEmpty(response.getData().getMatManufacturer())){

                            mTvZzcj.setText(""+response.getData().getMatManufacturer());//制造厂家

                        }else {
                            mTvZzcj.setText("");//制造厂家

                        }



                        // The value written into mTvHb comes from getAssetAddType.
                        if (response.getData().getAssetAddType()!=null&&!TextUtils.isEmpty(response.getData().getAssetAddType())){

                            mTvHb.setText(""+response.getData().getAssetAddType());//货币
                        }else {
                            mTvHb.setText("");//货币
                        }

                        if (response.getData().getEquipTypeCode()!=null&&!TextUtils.isEmpty(response.getData().getEquipTypeCode())){

                            mTvSbfl.setText(""+response.getData().getEquipTypeCode());//设备分类
                        }else {
                            mTvSbfl.setText("");//设备分类

                        }

                        if (response.getData().getCtzczjqd()!=null&&!TextUtils.isEmpty(response.getData().getCtzczjqd())){

                            mTvQd.setText(""+response.getData().getCtzczjqd());//资金渠道
                        }else {
                            mTvQd.setText("");//资金渠道
                        }

                        // Unlike the other fields, this flag is translated into a label rather
                        // than shown directly.
                        if (response.getData().getFinancialVouchers()!=null&&!TextUtils.isEmpty(response.getData().getFinancialVouchers())){

                            if (!TextUtils.isEmpty(response.getData().getFinancialVouchers())){
                                // equals is case-sensitive. For example, "Y" shows 是, while "y" or
                                // "N" shows 否. A null or empty flag takes the outer else branch
                                // and shows "".
                                if (response.getData().getFinancialVouchers().equals("Y")){
                                    mTvSfzn.setText("是");
                                }else {
                                    mTvSfzn.setText("否");

                                }
                            }
                        }else {
                            mTvSfzn.setText("");
                        }



                        if (response.getData().getAssetTypeName()!=null&&!TextUtils.isEmpty(response.getData().getAssetTypeName())){

                            mTvLx.setText(""+response.getData().getAssetTypeName());//类型
                        }else {
                            mTvLx.setText("");//类型

                        }

                        if (response.getData().getPowerCapacity()!=null&&!TextUtils.isEmpty(response.getData().getPowerCapacity())){

                            mTvGlrlnl.setText(""+response.getData().getPowerCapacity());//功率能量

                        }else {
                            mTvGlrlnl.setText("");//功率能量

                        }

                        if (response.getData().getAssetSelfNumber()!=null&&!TextUtils.isEmpty(response.getData().getAssetSelfNumber())){

                            mTvZbh.setText(""+response.getData().getAssetSelfNumber());//自编号
                        }else {
                            mTvZbh.setText("");//自编号

                        }


                        // TextUtils.isEmpty is true for both null and "", so either case hides the
                        // image view.
                        if (TextUtils.isEmpty(response.getData().getAssetCardPic())){


                            mIvZcktp.setVisibility(View.GONE);

                        }else {
                            mIvZcktp.setVisibility(View.VISIBLE);

                            // centerCrop needs a target size, which resize supplies. The picture
                            // is scaled to cover 200 by 200 pixels and the overflow is cropped.
                            // Picasso loads it asynchronously into mIvZcktp.
                            Picasso.with(AssetsDetailsActivity.this).load(""+response.getData().getAssetCardPic()).centerCrop().resize(200, 200).into(mIvZcktp);

                            // The listener captures the final response, so a tap always opens the
                            // URL from this response.
                            mIvZcktp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    Intent i = new Intent(AssetsDetailsActivity.this,DisplayImageActivity.class);
                                    // The full picture URL is passed as "path", and "single" is
                                    // passed as "type", to DisplayImageActivity.
                                    i.putExtra("path",""+response.getData().getAssetCardPic());
                                    i.putExtra("type","single");

                                    startActivity(i);

                                }
                            });


                        }





                    }else {
                        // In this case the text views keep whatever the layout gave them.
                        Toast.makeText(AssetsDetailsActivity.this,"资产详情数据为空",Toast.LENGTH_SHORT).show();

                    }

                }else {
                    // This branch covers a false flag, whatever data the response carries.
                    Toast.makeText(AssetsDetailsActivity.this,"error",Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onError(Exception e) {
                hideDialog();

                Toast.makeText(AssetsDetailsActivity.this,"网络连接失败",Toast.LENGTH_SHORT).show();

            }
        });
    }
}
