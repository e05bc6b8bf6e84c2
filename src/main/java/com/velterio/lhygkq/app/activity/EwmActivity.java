/*
 * Screen that loads one image into iv and closes when the back view is tapped. Its layout id comes
 * from getLayoutResId, and the back click arrives through the generated binder.
 */
package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.velterio.lhygkq.app.R;

/**
 * Shows one remote image, from the host that the lhygkq.download property names. Views are bound
 * with ButterKnife.
 */
public class EwmActivity extends BaseActivity {

    @Bind(R.id.iv)
    ImageView iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate because the views it looks up must already be in the content
        // view.
        ButterKnife.bind(this);

        initView();


    }

    private void initView() {
        // With the property unset, the built-in default host is placed in front of the fixed image
        // path.
        Picasso.with(this).load(System.getProperty("lhygkq.download", "http://app.example") + "/css/image/androidcode.png").into(iv);
    }

    @OnClick(R.id.iv_back)
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ewm;
    }

}
