/*
 * Shows the user's feedback entries from FeedApi in a pull-to-refresh list, twenty per request.
 * initView binds the views, creates the adapter and sends pull-down to a page-1 reload and pull-up
 * to the next page through loadData, then loads the first page itself. pageIndex is the state that
 * loadData and its callbacks share. The add button and each row tap open other screens under
 * request code 121, and a RESULT_OK back from either reloads from page 1. The progress bar is
 * shown before each request and hidden on every outcome.
 */
package com.fensazo.dubtts.feed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.dubtts.base.BaseLayoutActivity;
import com.fensazo.dubtts.utils.FeedApi;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.wzpyzs.dub.R;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

public class FeedbackListActivity extends BaseLayoutActivity {


    PullToRefreshLayout refreshLayout;

    RecyclerView recyclerView;

    LinearLayout emptyView;

    ProgressBar progressBar;

    private int pageIndex = 1;

    private FeedbackListAdapter adapter;

    @Override
    protected void initListener() {
        // Request code 121 is also used by openDetail, so onActivityResult reloads the list after
        // either screen returns RESULT_OK.
        findViewById(R.id.tv_add).setOnClickListener(v -> startActivityForResult(new Intent(FeedbackListActivity.this, SuAddActivity.class), 121));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feed_list;
    }

    @Override
    protected void afterViewInit() {

    }

    /**
     * Called at the end of initView, once the adapter and refresh listener exist.
     */
    protected void initData() {
        loadData(true);
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.pullToRefresh);
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.ll_empty);
        progressBar = findViewById(R.id.progressBar);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The adapter starts with no rows; the first successful refresh fills it through
        // replaceData.
        adapter = new FeedbackListAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void loadMore() {
                loadData(false);
            }

            @Override
            public void refresh() {
                loadData(true);
            }
        });

        // Taps go through openDetail, which reads the row from the adapter field rather than the
        // lambda's adapter argument.
        adapter.setOnItemClickListener(((adapter1, view, position) -> openDetail(adapter1, view, position)));
        initData();
    }

    private void openDetail(BaseQuickAdapter adapter, View view, int position) {
        try {
            // If the list changed under a stale position, get throws and the catch turns it into a
            // toast instead of a crash. The item id is sent as the int extra "data".
            int id = this.adapter.getData().get(position).getId();
            Intent intent = new Intent(this, SuDetailsActivity.class);
            intent.putExtra("data", id);
            startActivityForResult(intent, 121);
        } catch (Exception e) {
            ToastUtils.showShortToast("当前item无效，请刷新重试");
        }
    }


    /**
     * pageIndex is changed before the request is sent. Refresh sets it to 1 and load-more adds
     * one, so 1 becomes 2, then 3; a load-more that fails takes the one back.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // The page size is fixed at 20, and pageIndex has already been moved to the page being
        // asked for.
        FeedApi.getFeedbackList(pageIndex, 20, new FeedApi.RequestCallback<ListResultBean<ServiceItemBean>>() {
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Example: a load-more from page 2 sends page 3; if it fails, pageIndex goes back
                // to 2, so the next pull-up asks for page 3 again.
                progressBar.setVisibility(View.GONE);
                if (!isRefresh) {
                    pageIndex--;
                }
                // Both indicators are stopped whichever gesture started the request, so neither
                // keeps spinning after an error.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Same cleanup as onError, for a request that never got a response.
                progressBar.setVisibility(View.GONE);
                if (!isRefresh) {
                    pageIndex--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRequestBefore() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Response response, ListResultBean<ServiceItemBean> result) {
                progressBar.setVisibility(View.GONE);
                // Both indicators are stopped before the data is checked, so the early return
                // below still leaves the layout idle.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                // An empty first page clears the adapter's previous rows, shows the empty view and
                // returns early. On load-more, an empty page only shows a toast.
                if (isRefresh) {
                    if (result == null || result.getItems() == null || result.getItems().size() <= 0) {
                        adapter.replaceData(new ArrayList<>());
                        emptyView.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        adapter.replaceData(result.getItems());
                    }
                } else {
                    if (result == null || result.getItems() == null || result.getItems().size() <= 0) {
                        ToastUtils.showShortToast("没有更多数据了");
                    } else {
                        adapter.addData(result.getItems());
                    }
                }
                // Reached for any non-empty page and for an empty load-more, so the empty view
                // only stays up after an empty refresh.
                emptyView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the list as it is.
        if (requestCode == 121 && resultCode == Activity.RESULT_OK) {
            loadData(true);
        }
    }
}
