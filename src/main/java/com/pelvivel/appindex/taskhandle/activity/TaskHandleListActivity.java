/*
 * Hosts three task lists in a ViewPager2 with matching tabs, each page a TaskHandleListFragment
 * created for its position 0, 1 or 2, labelled from the titles array in the same order. It also
 * draws a user-name watermark when cached user info exists, sets the title and closes when the
 * back text is tapped.
 */
package com.pelvivel.appindex.taskhandle.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvivel.appcommon.SlbBase;
import com.pelvivel.appcommon.utils.WaterMarkBg;
import com.pelvivel.appindex.R;
import com.pelvivel.appindex.taskhandle.fragment.TaskHandleListFragment;
import com.pelvivel.biz1.bean.FgrxxBean3;
import com.pelvivel.libutils.data.MmkvUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class TaskHandleListActivity extends SlbBase {
    /**
     * The order must match the position passed to getInstance; adding a tab means changing this
     * array and getItemCount together.
     */
    private String[] titles = {"待接收", "办理中", "已办结"};
    private TextView bg_tv;
    private FgrxxBean3 fgrxxBean;

    @Override
    protected void setup(@NonNull Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        bg_tv = findViewById(R.id.bg_tv);
        fgrxxBean = MmkvUtils.getInstance().get_common_json("userInfo", FgrxxBean3.class);
        if (fgrxxBean!=null){
            // The watermark appears only when "userInfo" is cached; a null name renders as the
            // text "null".
            bg_tv.setBackgroundDrawable(new WaterMarkBg(this,""+fgrxxBean.getName(),-25,16));
        }
        TextView tv_left=findViewById(R.id.tv_left);
        TextView tv_center=findViewById(R.id.tv_center);

        tv_center.setText("任务办理");
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_handle_list;
    }

    private void setFragment(){
        TabLayout tabs = findViewById(R.id.tabs);
        ViewPager2 pager2 = findViewById(R.id.view_pager);
        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return TaskHandleListFragment.getInstance(position);
            }

            @Override
            public int getItemCount() {
                // Must equal titles.length, since onConfigureTab indexes titles by page position
                // and a larger count would run past the array.
                return 3;
            }
        };
        pager2.setAdapter(adapter);
        // With three pages a limit of two keeps every page created once it has been reached, so
        // switching tabs does not rebuild the lists.
        pager2.setOffscreenPageLimit(2);

        TabLayoutMediator mediator = new TabLayoutMediator(tabs, pager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }
        });
        // attach must follow setAdapter, because TabLayoutMediator requires the pager to already
        // have an adapter when it attaches.
        mediator.attach();
    }

}
