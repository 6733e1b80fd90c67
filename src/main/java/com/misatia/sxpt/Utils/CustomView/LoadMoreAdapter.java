/*
 * Wraps another RecyclerView adapter and adds one footer row that shows a loading, failure or end
 * message. While footerVisible is true, getItemCount adds one to the wrapped count.
 * getItemViewType, onCreateViewHolder and onBindViewHolder route the last position to footer
 * holders and other positions to the wrapped adapter. An internal EndlessScrollListener calls
 * showLoading and the OnLoadMoreListener when the list rests at its end; it is added when the
 * adapter attaches to a RecyclerView and removed on detach. The footer spans the full row in grid
 * and staggered layouts, and hideFooter removes it.
 */
package com.misatia.sxpt.Utils.CustomView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView.Adapter wrappedAdapter;
    private OnLoadMoreListener loadMoreListener;
    private EndlessScrollListener scrollListener;
    private View loadingView;
    private View failView;
    private View endView;
    private Context context;

    /**
     * Passed to the listener and then cleared to false after each call; setHasMore must set it
     * again before the next load.
     */
    private boolean hasMore = true;
    private boolean loading = false;
    private int footerType = LOADER_TYPE;
    /**
     * Footer view types sit just below Integer.MAX_VALUE, and the wrapped adapter must not use
     * these values or its rows would be handled as footers.
     */
    private static final int LOADMORE_FAIL_TYPE = 0x7FFFFFFE;
    private static final int LOADER_TYPE = 0x7FFFFFFC;
    private static final int END_TYPE = 0x7FFFFFFD;
    private static final int EMPTY_TYPE = 0x7FFFFFFB;
    /**
     * Every footer check also requires this flag, and getItemCount adds the extra row only while
     * it is true.
     */
    private boolean footerVisible = true;


    public interface OnLoadMoreListener {
        void onLoadMore(boolean hasMore);
    }

    public LoadMoreAdapter(Context context, RecyclerView.Adapter wrappedAdapter) {
        this.context = context;
        this.wrappedAdapter = wrappedAdapter;
        // A change the wrapped adapter reports (notifyDataSetChanged) redraws the list that shows this wrapper.
        wrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
        scrollListener = new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                // A load is started only when a listener is set and the footer is visible.
                if (loadMoreListener != null && footerVisible && !loading) {
                    showLoading();
                    loadMoreListener.onLoadMore(hasMore);
                    // For example, after setHasMore(true) the listener receives true once, and the
                    // next call receives false unless setHasMore is called again.
                    hasMore = false;
                }
            }
        };
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    //显示默认状态加载中
    public void showLoading() {
        // Makes the footer a visible loading row again and refreshes only the last position,
        // getItemCount() - 1.
        footerType = LOADER_TYPE;
        loading = false;
        footerVisible = true;
        notifyItemChanged(getItemCount() - 1);
    }

    //隐藏Footer视图
    public void hideFooter() {
        // A full refresh follows because the item count shrinks by one. EMPTY_TYPE has no holder
        // in onCreateViewHolder, but getItemViewType returns footerType only while footerVisible
        // is true, which this method clears.
        footerType = EMPTY_TYPE;
        footerVisible = false;
        notifyDataSetChanged();
    }

    //vh和初始化视图设置
    private com.zhy.adapter.recyclerview.base.ViewHolder createLoadingHolder() {
        // A new footer view is created every time this holder is built.
        loadingView = new TextView(context);
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        loadingView.setPadding(20, 20, 20, 20);
        ((TextView) loadingView).setText("正在加载中...");
        ((TextView) loadingView).setGravity(Gravity.CENTER);
        return com.zhy.adapter.recyclerview.base.ViewHolder.createViewHolder(context, loadingView);
    }

    //vh和初始化视图设置
    private com.zhy.adapter.recyclerview.base.ViewHolder createFailHolder() {
        // The fail view is built on first use and the same view is returned for later holders.
        if (failView == null) {
            failView = new TextView(context);
            failView.setPadding(20, 20, 20, 20);
            failView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) failView).setText("加载失败，请点我重试");
            ((TextView) failView).setGravity(Gravity.CENTER);
        }
        return com.zhy.adapter.recyclerview.base.ViewHolder.createViewHolder(context, failView);
    }

    //vh和初始化视图设置
    private com.zhy.adapter.recyclerview.base.ViewHolder createEndHolder() {
        // The end view is built once, in the same way as the fail view.
        if (endView == null) {
            endView = new TextView(context);
            endView.setPadding(20, 20, 20, 20);
            endView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) endView).setText("已加载全部数据");
            ((TextView) endView).setGravity(Gravity.CENTER);
        }
        return com.zhy.adapter.recyclerview.base.ViewHolder.createViewHolder(context, endView);
    }


    //获取加载模式状态类型
    @Override
    public int getItemViewType(int position) {
        // For example, with 10 wrapped items and the footer visible the count is 11, so position
        // 10 gets footerType and positions 0 to 9 are passed to the wrapped adapter.
        if (position == getItemCount() - 1 && footerVisible) {
            return footerType;
        }
        return wrappedAdapter.getItemViewType(position);
    }

    //实际的vh生成重载 转发
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == END_TYPE) {
            return createEndHolder();
        }
        if (viewType == LOADER_TYPE) {
            return createLoadingHolder();
        }
        if (viewType == LOADMORE_FAIL_TYPE) {
            return createFailHolder();
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    //实际的绑定重载 转发
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the fail footer needs binding. Its click switches the footer back to loading
        // through showLoading, without calling the listener; wrapped rows keep the same positions
        // because the footer is last.
        if (holder.getItemViewType() == LOADMORE_FAIL_TYPE) {
            failView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (loadMoreListener != null) {
                        showLoading();
                    }
                }

            });
        } else if (!isFooterType(holder.getItemViewType())) {
            wrappedAdapter.onBindViewHolder(holder, position);
        }
    }

    //设置网格跨度并添加滚动监听
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        com.zhy.adapter.recyclerview.utils.WrapperUtils.onAttachedToRecyclerView(wrappedAdapter, recyclerView, new com.zhy.adapter.recyclerview.utils.WrapperUtils.SpanSizeCallback() {
            //如果是footer就占满一行
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup oldLookUp, int position) {
                // The footer position takes the full span count, and other positions keep the
                // earlier lookup's span or 1.
                return position == getItemCount() - 1 && footerVisible ? gridLayoutManager.getSpanCount() : (oldLookUp != null ? oldLookUp.getSpanSize(position) : 1);
            }
        });
        // The same listener instance is added here and removed on detach, so its stored counts
        // follow the RecyclerView this adapter is attached to.
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
    }

    //原样设置 转发
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // After forwarding, a footer in a staggered grid is set to full span so it fills the whole
        // row.
        wrappedAdapter.onViewAttachedToWindow(holder);
        if (holder.getLayoutPosition() == getItemCount() - 1 && footerVisible) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    //包含Footer的条目数
    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount() + (footerVisible ? 1 : 0);
    }

    //设置回调监听
    public LoadMoreAdapter setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        // Returns this so the call can be chained after the constructor.
        this.loadMoreListener = loadMoreListener;
        return this;
    }

    //检测是否Footer类型
    public boolean isFooterType(int viewType) {
        // All four footer constants count, including EMPTY_TYPE.
        return (viewType == EMPTY_TYPE || viewType == LOADMORE_FAIL_TYPE ||
                viewType == END_TYPE || viewType == LOADER_TYPE);
    }
}
