/* Stand-in for SmartRefreshLayout 1.1 (not served): a ViewGroup holding one content view (plus an
 * optional RefreshFooter) that keeps a refresh / load-more state and calls its listeners. A pull down
 * on content at its top (or autoRefresh) starts a refresh; a pull up on content at its end, or a
 * RecyclerView scrolled to its end, starts a load-more; finishRefresh / finishLoadMore end them.
 * Written from the callers. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private enum State { None, Refreshing, Loading }

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = -1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final float mTriggerDistance;

    private View mContent;
    private RefreshFooter mFooter;
    private RecyclerView mScrollWatched;

    private State mState = State.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mNoMoreData = false;
    private boolean mEnableHeaderTranslationContent = true;
    private boolean mDisableContentWhenRefresh = false;
    private boolean mDisableContentWhenLoading = false;
    private int mReboundDuration = 300;
    private float mHeaderInsetStart = 0;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private float mTouchY;
    private int mDragging = DRAG_NONE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
    }

    // ---- settings ----

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /** Whether the content moves down with the pull while refreshing. */
    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        mEnableHeaderTranslationContent = enabled;
        return this;
    }

    /** While refreshing, touches do not reach the content. */
    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
        return this;
    }

    /** While loading more, touches do not reach the content. */
    public SmartRefreshLayout setDisableContentWhenLoading(boolean disable) {
        mDisableContentWhenLoading = disable;
        return this;
    }

    /** Milliseconds the content takes to move back after a pull. */
    public SmartRefreshLayout setReboundDuration(int duration) {
        mReboundDuration = duration;
        return this;
    }

    /** Offset in dp of the refresh header from the top (kept; this stand-in draws no header). */
    public SmartRefreshLayout setHeaderInsetStart(float insetDp) {
        mHeaderInsetStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, insetDp,
                getResources().getDisplayMetrics());
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        View view = footer.getView();
        view.setVisibility(GONE);
        footer.setNoMoreData(mNoMoreData);
        super.addView(view, -1, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    // ---- listeners ----

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Setting a load-more listener turns load-more on unless setEnableLoadMore decided it. */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    // ---- state ----

    public boolean isRefreshing() {
        return mState == State.Refreshing;
    }

    public boolean isLoading() {
        return mState == State.Loading;
    }

    /** Starts a refresh as if pulled: the state becomes Refreshing and the refresh listener is called. */
    public boolean autoRefresh() {
        if (mState != State.None || !mEnableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    private void startRefresh() {
        mState = State.Refreshing;
        if (mNoMoreData) {
            setNoMoreData(false);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == State.Refreshing && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void startLoadMore() {
        mState = State.Loading;
        if (mFooter != null) {
            mFooter.onLoading(true);
            mFooter.getView().setVisibility(VISIBLE);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == State.Loading && mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == State.Refreshing) {
            mState = State.None;
        }
        reboundContent();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == State.Loading) {
            mState = State.None;
        }
        if (mFooter != null) {
            mFooter.onLoading(false);
            mFooter.getView().setVisibility(GONE);
        }
        reboundContent();
        return this;
    }

    /** Ends the load and marks that there is no more data, so no further load-more starts. */
    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    private SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    // ---- children and layout ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
                child.setVisibility(GONE);
            }
        }
        findContent();
    }

    private View findContent() {
        if (mContent == null || mContent.getParent() != this) {
            mContent = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (mFooter == null || child != mFooter.getView()) {
                    mContent = child;
                    break;
                }
            }
            watchScroll();
        }
        return mContent;
    }

    /** A RecyclerView content scrolled to its end starts a load-more. */
    private void watchScroll() {
        if (!(mContent instanceof RecyclerView) || mContent == mScrollWatched) {
            return;
        }
        mScrollWatched = (RecyclerView) mContent;
        mScrollWatched.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && recyclerView == mContent && canLoadMore() && !recyclerView.canScrollVertically(1)) {
                    startLoadMore();
                }
            }
        });
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = findContent();
        int width = 0;
        int height = 0;
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(Math.max(width + paddingH, getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height + paddingV, getSuggestedMinimumHeight()), heightMeasureSpec);
        if (mFooter != null && mFooter.getView().getVisibility() != GONE) {
            mFooter.getView().measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, width - paddingH), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - paddingV), MeasureSpec.AT_MOST));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = findContent();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (mFooter != null && mFooter.getView().getVisibility() != GONE) {
            View footer = mFooter.getView();
            int bottom = b - t - getPaddingBottom();
            footer.layout(getPaddingLeft(), bottom - footer.getMeasuredHeight(),
                    getPaddingLeft() + footer.getMeasuredWidth(), bottom);
        }
    }

    // ---- touch ----

    private boolean canRefresh() {
        return mState == State.None && mEnableRefresh;
    }

    private boolean canLoadMore() {
        return mState == State.None && mEnableLoadMore && !mNoMoreData;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((mState == State.Refreshing && mDisableContentWhenRefresh)
                || (mState == State.Loading && mDisableContentWhenLoading)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = findContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (content == null) {
                    break;
                }
                if (dy > mTouchSlop && canRefresh() && !content.canScrollVertically(-1)) {
                    mDragging = DRAG_DOWN;
                } else if (dy < -mTouchSlop && canLoadMore() && !content.canScrollVertically(1)) {
                    mDragging = DRAG_UP;
                }
                break;
            default:
                break;
        }
        return mDragging != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = findContent();
        if (mDragging == DRAG_NONE || content == null) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - mTouchY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mDragging == DRAG_DOWN) {
                    if (mEnableHeaderTranslationContent) {
                        content.setTranslationY(Math.max(0, dy / 2));
                    }
                } else {
                    content.setTranslationY(Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging == DRAG_DOWN && dy / 2 >= mTriggerDistance && canRefresh()) {
                    startRefresh();
                } else if (mDragging == DRAG_UP && -dy / 2 >= mTriggerDistance && canLoadMore()) {
                    startLoadMore();
                }
                mDragging = DRAG_NONE;
                reboundContent();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = DRAG_NONE;
                reboundContent();
                return true;
            default:
                return true;
        }
    }

    private void reboundContent() {
        if (mContent != null && mContent.getTranslationY() != 0) {
            mContent.animate().translationY(0).setDuration(mReboundDuration).start();
        }
    }
}
