/*
 * Runs a progress bar from 0 to 100 in about two seconds, then sends the person's identity data to
 * a presenter lookup and moves on to ResultActivity based on which callback answers. A background
 * thread posts the values 1 to 100 to mHandler, which updates the bar on the main thread and calls
 * refreshData on the tick that reaches 100. refreshData uses the ID-card bean if it is present and
 * otherwise the scanned bean. A success callback with a non-empty message forwards the card data,
 * and a no-data callback also forwards the message and the label id. A failure callback shows the
 * network error state, whose retry calls refreshData again.
 */
package com.pelvivel.appindex.index;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.bean.CardIDBeans;
import com.pelvivel.appcommon.utils.NumberProgressBars;
import com.pelvivel.appcommon.utils.RegularUtils;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.bean.ScanCardBeans;
import com.pelvivel.biz1.bean.populationCard.PopulationFastNucleicAcidBean;
import com.pelvivel.biz1.presenter.populationCard.PopulationFastNucleicAcidPresenter;
import com.pelvivel.biz1.view.populationCard.PopulationFastNucleicAcidListView;
import com.pelvivel.libbase.emptyview.EmptyViewNewNew;
import com.pelvivel.libutils.data.MmkvUtils;

public class ComparisonActivity extends SlbBase implements View.OnClickListener, PopulationFastNucleicAcidListView {

    private ImageView iv_back;
    private TextView tv1;
    private PopulationFastNucleicAcidPresenter populationFastNucleicAcidPresenter;
    private CardIDBeans cardIDBean;
    private ScanCardBeans scanCardBeans;
    private String resultmsg;
    private EmptyViewNewNew emptyview1;
    private LinearLayout ll_count;
    private boolean state;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comparison;
    }

    private NumberProgressBars number_progress;
    private int mMaxProgress = 100;
    private int mProgress = 0;

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        // Created once and given this activity before any lookup is made, so refreshData can rely
        // on it being set.
        if (populationFastNucleicAcidPresenter == null) {
            populationFastNucleicAcidPresenter = new PopulationFastNucleicAcidPresenter();
            populationFastNucleicAcidPresenter.onCreate(this);
        }

        // Either extra may be absent; refreshData checks cardIDBean first, so it wins when both
        // are present.
        cardIDBean = (CardIDBeans) getIntent().getSerializableExtra("cardIDBean");
        scanCardBeans = (ScanCardBeans) getIntent().getSerializableExtra("scanBean");

        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv1 = (TextView) findViewById(R.id.tv1);
        ll_count = (LinearLayout) findViewById(R.id.ll_count);
        emptyview1 = (EmptyViewNewNew) findViewById(R.id.baserecycleview_emptyview2);
        // Sets the texts the empty view shows for no data, a network failure and loading.
        emptyview1.notices("暂无数据", "网络出了点问题", "正在加载…", "");
        // Retry reruns the same lookup with the same extras and the same stored sgbm value.
        emptyview1.bind(ll_count).setRetryListener(new EmptyViewNewNew.RetryListener() {
                    @Override
                    public void retry() {
                        refreshData();
                    }
                });

        number_progress = (NumberProgressBars) findViewById(R.id.number_progress);
        // Matches mMaxProgress, so a value of 100 fills the bar exactly.
        number_progress.setMax(100);

        tv1.setText("信息比对");
        iv_back.setOnClickListener(this);
        progress3();

    }

    public void refreshData() {
        // Reads the stored sgbm value, falling back to an empty string when nothing is stored, and
        // passes it as the last argument.
        String sgbm = MmkvUtils.getInstance().get_common("sgbm", "");
        // If neither bean is present, no request is sent and the screen waits with no callback.
        if (cardIDBean != null) {
            populationFastNucleicAcidPresenter.getPopulationFastNucleicAcidgory("", "", "", cardIDBean.getName(), cardIDBean.getCardNumber(),
                    cardIDBean.getAddress(), "", cardIDBean.getNation(), cardIDBean.getAddress(), "", cardIDBean.getSex(), "", "6", "", sgbm);
        } else if (scanCardBeans != null) {
            // A scanned bean supplies only the card number and phone; the other identity slots
            // stay empty.
            populationFastNucleicAcidPresenter.getPopulationFastNucleicAcidgory("", "", "", "", scanCardBeans.getCardNumber(),
                    "", "", "", "", scanCardBeans.getPhone(), "", "", "6", "", sgbm);
        }
    }

    /*进度条*/
    private void progress3() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // mProgress starts at 0 and is incremented before each post, so the values 1 to
                // 100 are sent, one per loop, and the loop ends after the 100th.
                while (mProgress < mMaxProgress) {
                    try {
                        // The increment comes before the sleep, so an interrupt still advances the
                        // count and cannot stall the loop.
                        mProgress++;
                        Message msg = mHandler.obtainMessage();
                        msg.what = 100;
                        // Boxed as an Integer and cast back in handleMessage, so the main thread
                        // never reads mProgress itself.
                        msg.obj = mProgress;
                        mHandler.sendMessage(msg);
                        // 100 ticks at 20 ms each fill the bar in roughly 2 seconds.
                        Thread.sleep(20);
                    } catch (InterruptedException e) {

                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Created while the activity is constructed, so it binds to that thread's looper and runs
     * handleMessage there, where views may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                int value = (int) msg.obj;
                number_progress.setProgress(value);
                // The lookup fires only once, on the tick that reaches 100, and not once the
                // user has left the screen.
                if (100 == value && !isFinishing() && !isDestroyed()) {
                    refreshData();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter only if setup created it.
        if (populationFastNucleicAcidPresenter != null) {
            populationFastNucleicAcidPresenter.onDestory();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onPopulationFastNucleicAcidListDataSuccess(PopulationFastNucleicAcidBean populationFastNucleicAcidBean, String resulttype) {
        // Hides the loading state before deciding whether to leave the screen.
        if (emptyview1 != null) {
            emptyview1.success();
        }
        // With an empty or null message, nothing is forwarded and the screen stays open.
        if (resulttype != null && !"".equals(resulttype)) {
            // For a scan, a fresh bean is built from the response's name, card number and contact,
            // since the scanned bean does not hold a name.
            if (scanCardBeans != null) {
                CardIDBeans cardIDBeans = new CardIDBeans();
                cardIDBeans.setName(populationFastNucleicAcidBean.getPeopleName());
                cardIDBeans.setCardNumber(populationFastNucleicAcidBean.getPeopleCard());
                cardIDBeans.setTel(populationFastNucleicAcidBean.getPeopleContact());

                Intent intent = new Intent(this, ResultActivity.class);
                // Result "1" is set only for this exact message; any other message sends no
                // result, and ResultActivity then leaves its layout unchanged.
                if ("保存成功".equals(resulttype)) {
                    intent.putExtra("result", "1");
                }
                intent.putExtra("cardIDBean", cardIDBeans);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, ResultActivity.class);
                if ("保存成功".equals(resulttype)) {
                    intent.putExtra("result", "1");
                }
                intent.putExtra("cardIDBean", cardIDBean);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onPopulationFastNucleicAcidListDataNoData(PopulationFastNucleicAcidBean populationFastNucleicAcidBean, String resulttype) {
        if (emptyview1 != null) {
            emptyview1.success();
        }
        // Same gate as the success path: an empty or null message keeps the user here.
        if (resulttype != null && !"".equals(resulttype)) {
            if (scanCardBeans != null) {
                CardIDBeans cardIDBeans = new CardIDBeans();
                cardIDBeans.setCardNumber(populationFastNucleicAcidBean.getPeopleCard());
                cardIDBeans.setTel(populationFastNucleicAcidBean.getPeopleContact());

                Intent intent = new Intent(this, ResultActivity.class);
                // Result "2" makes ResultActivity show the failure layout, and the server message
                // travels as resultmsg.
                intent.putExtra("result", "2");
                intent.putExtra("resultmsg", resulttype);
                intent.putExtra("cardIDBean", cardIDBeans);
                intent.putExtra("nucleicacidLableId", populationFastNucleicAcidBean.getNucleicacidLableId());
                // The sex is derived from the returned card number and sent as text; only the scan
                // path adds it.
                intent.putExtra("resultsex", String.valueOf(RegularUtils.isSex(populationFastNucleicAcidBean.getPeopleCard())));
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, ResultActivity.class);
                intent.putExtra("result", "2");
                intent.putExtra("resultmsg", resulttype);
                intent.putExtra("cardIDBean", cardIDBean);
                intent.putExtra("nucleicacidLableId", populationFastNucleicAcidBean.getNucleicacidLableId());
                startActivity(intent);
                finish();
            }
        }

    }

    @Override
    public void onPopulationFastNucleicAcidListDataFail(String resulttype) {
        if (emptyview1 != null) {
            // Switches the empty view to its network-error state, whose retry button reruns
            // refreshData.
            emptyview1.errorNet();
        }
        ToastUtils.showLong(resulttype);
    }
}
