/*
 * Edits one text value: a non-null "data1" extra prefills the field, and Save returns the field's
 * current text to the caller under the same "data1" key with RESULT_OK, then closes.
 */
package com.velterio.lhygkq.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velterio.lhygkq.app.R;

public class EditNickNameActivity extends Activity {

    private EditText editText;
    private TextView save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname);
        editText = (EditText) this.findViewById(R.id.edittext);
        save = (TextView) this.findViewById(R.id.save);
        String string = getIntent().getStringExtra("data1");
        if (string != null) {
            editText.setText(string);
        }
        save.setOnClickListener(new View.OnClickListener() {
            /**
             * 保存
             */
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("data1", editText.getText().toString()));
                finish();
            }
        });
    }

    /**
     * Closes without setting a result, so the caller receives RESULT_CANCELED and no "data1"
     * extra.
     */
    public void back(View v) {
        finish();
    }

}
