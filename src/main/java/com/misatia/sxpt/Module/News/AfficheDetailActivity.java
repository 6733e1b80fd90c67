/*
 * Shows one notice whose title, HTML body and publish time arrive as intent extras; nothing is
 * fetched from the network. onCreate binds the views, and initView sets the title bar, reads the
 * three extras and writes them into the text views.
 */
package com.misatia.sxpt.Module.News;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;

public class AfficheDetailActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_titles)
    TextView tvTitles;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_time)
    TextView tvTime;

    private TitleBar toolbarHelper;
    private String content = "";
    private String title = "";
    private String time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affiche_detail);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setTitleAndRightIconVisible(true,"公告详情",false);
        setProgressDialog(toolbarHelper);

        // These replace the empty-string defaults, and getStringExtra gives null for any extra the
        // caller did not put.
        content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("title");
        time = getIntent().getStringExtra("time");

        tvTitles.setText(title);
        tvTime.setText("发布时间：" + time);
        // Html.fromHtml turns the markup into styled text, so tags in the body are rendered
        // instead of being shown literally.
        tvContent.setText(Html.fromHtml(content));
    }
}
