/*
 * Result screen for ComparisonActivity, which reads the result code, message, sex, label id and
 * card bean from the extras. Result "1" shows the success layout with the card's name and number
 * and sends a local refresh broadcast. Any other non-null result shows the failure layout with the
 * message rendered as HTML and a save button that opens PopulationCardCollectAct. A null result
 * leaves the layout as inflated.
 */
package com.pelvivel.appindex.index;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.bean.CardIDBeans;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.populationCard.activity.PopulationCardCollectAct;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate;
import com.pelvivel.libutils.app.LocalBroadcastManagers;

public class ResultActivity extends SlbBase implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv1;
    private Bundle bundle;
    private String resulttype = "";
    private String resultmsg = "";
    private TextView tv_count;
    private TextView tv_describe;
    private RelativeLayout rl_save;
    private LinearLayout ll_success;
    private TextView tv_Cardname;
    private TextView tv_CardNumber;
    private ImageView iv_type;
    private CardIDBeans cardIDBean;
    private String nucleicacidLableId;
    private String resultsex = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        // getExtras returns null when the intent has no extras; ComparisonActivity always adds
        // cardIDBean, so it is non-null on that path.
        bundle = getIntent().getExtras();
        resulttype = bundle.getString("result");
        resultmsg = bundle.getString("resultmsg");
        resultsex = bundle.getString("resultsex");
        nucleicacidLableId = bundle.getString("nucleicacidLableId");
        cardIDBean = (CardIDBeans) bundle.getSerializable("cardIDBean");

        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv1 = (TextView) findViewById(R.id.tv1);
        iv_type = (ImageView) findViewById(R.id.iv_type);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_describe = (TextView) findViewById(R.id.tv_describe);
        rl_save = (RelativeLayout) findViewById(R.id.rl_save);
        ll_success = (LinearLayout) findViewById(R.id.ll_success);
        tv_Cardname = (TextView) findViewById(R.id.tv_Cardname);
        tv_CardNumber = (TextView) findViewById(R.id.tv_CardNumber);

        tv1.setText("核酸登记");

        rl_save.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        // The result is null when ComparisonActivity's success message was anything other than the
        // save confirmation, and the screen then skips both branches.
        if (resulttype != null) {

            if ("1".equals(resulttype)) {

                tv_count.setVisibility(View.VISIBLE);
                tv_count.setText("核酸登记成功");
                tv_describe.setVisibility(View.GONE);
                iv_type.setBackgroundResource(R.drawable.nucleicacid_success);
                ll_success.setVisibility(View.VISIBLE);
                rl_save.setVisibility(View.GONE);
                // On the scan path the bean is built from the server response, so the name shown
                // is the one returned there.
                tv_Cardname.setText(cardIDBean.getName());
                tv_CardNumber.setText("身份证号：" + cardIDBean.getCardNumber());

                // Sends a local broadcast on the action SlbBaseLazyFragmentNewCate.TAG with a
                // refreshAction extra, so any receiver registered for that action can reload after
                // a success.
                Intent intent = new Intent();
                intent.setAction(SlbBaseLazyFragmentNewCate.TAG);
                intent.putExtra("refreshAction", "refreshAction");
                LocalBroadcastManagers.getInstance(this).sendBroadcast(intent);

            } else {

                tv_count.setText("未采集人口信息");
                tv_count.setVisibility(View.VISIBLE);
                tv_describe.setVisibility(View.VISIBLE);
                // A missing message leaves the description empty while the view is still shown.
                if (resultmsg != null) {
                    // Html.fromHtml(String) was deprecated in API 24, so the flagged overload is
                    // used from N onward and the old one below that.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tv_describe.setText(Html.fromHtml(resultmsg, Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        tv_describe.setText(Html.fromHtml(resultmsg));
                    }

                }
                iv_type.setBackgroundResource(R.drawable.nucleicacid_error);
                ll_success.setVisibility(View.GONE);
                // The save button appears only on failure, and onClick's rl_save branch responds
                // to it.
                rl_save.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_save) {
            Intent intent = new Intent(this, PopulationCardCollectAct.class);
            intent.putExtra("cardIDBean", cardIDBean);
            intent.putExtra("type", "2");
            intent.putExtra("nucleicacidLableId", nucleicacidLableId);
            // resultsex is only set on the scan path; from the ID-card path it is null here.
            intent.putExtra("resultsex", resultsex);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
