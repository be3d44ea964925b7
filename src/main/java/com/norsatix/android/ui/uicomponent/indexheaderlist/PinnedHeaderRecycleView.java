package com.norsatix.android.ui.uicomponent.indexheaderlist;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;

import pe.teldania.SectionListener;

public class PinnedHeaderRecycleView extends RecyclerView {

  public SectionListener adapter;
  public View pinnedHeaderView;

  /**
   * flag indicating if we should be drawing the pinned header view
   */
  public boolean pinnedHeaderVisible = false;

  /**
   * the width the pinned header view
   */
  public int pinnedHeaderWidth = -1;

  /**
   * the height the pinned header view
   */
  public int pinnedHeaderHeight = -1;

  /**
   * current measured spec we got from onMeasure()
   */
  public int measuredWidthSpec = -1;

  /**
   * current measured spec we got from onMeasure()
   */
  public int measuredHeightSpec = -1;

  public PinnedHeaderRecycleView(Context context) {
    super(context);
  }

  public PinnedHeaderRecycleView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PinnedHeaderRecycleView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);

    // The header is drawn after the rows so it paints over them, and only while updatePinnedHeader
    // has marked it visible.
    if (pinnedHeaderView != null && pinnedHeaderVisible) {
      refreshViewTree(pinnedHeaderView);
      drawChild(canvas, pinnedHeaderView, getDrawingTime());
    }
  }

  @Override
  public void setAdapter(Adapter adapter) {
    this.adapter = (SectionListener) adapter;
    super.setAdapter(adapter);
    addOnScrollListener(new PinnedHeaderScrollListener());
  }

  /**
   * This requires a LinearLayoutManager, because the cast fails with any other layout manager.
   */
  public int getFirstVisibleItemPosition() {
    return ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);

    // A new layout can change the first visible item, so the header is recomputed.
    if (pinnedHeaderView != null) {
      updatePinnedHeader(getFirstVisibleItemPosition());
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // The specs are kept so the header can be measured against the same constraints as the list.
    measuredWidthSpec = widthMeasureSpec;
    measuredHeightSpec = heightMeasureSpec;
  }

  /**
   * register a view that is used for the pinnedHeaderView. A touch on the pinned header area
   * is reported to the adapter.
   *
   * Note that only one view can be bound to this method
   */
  public void setPinnedHeaderView(View view) {
    pinnedHeaderView =  view;

    // disable fading edge while a pinned header is shown
    if (pinnedHeaderView != null) {
      setFadingEdgeLength(0);

      addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
          if (e.getAction() == MotionEvent.ACTION_DOWN) {
            final float y = e.getY();
            // Y is measured from the list's top. pinnedHeaderHeight stays -1 until the header has
            // been laid out, so no touch is caught before then. Returning true keeps the gesture
            // from the rows under the header.
            if (pinnedHeaderVisible && y <= pinnedHeaderHeight) {
              adapter.onSectionChanged(getFirstVisibleItemPosition());
              return true;
            }
          }
          return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
      });
    }
  }

  public void updatePinnedHeader(int firstVisibleItem) {
    //do not step if user has not provide a view
    if (pinnedHeaderView == null) {
      return;
    }

    //no adapter provided for views
    if (adapter == null) {
      return;
    }

    int top = 0; //default we want to pin our view at 0,0
    int adapterViewType = adapter.getViewType(firstVisibleItem);

    //view type 0 hides the pinned header
    if (adapterViewType == 0) {
      pinnedHeaderVisible = false;
      return;
    }

    switch (adapterViewType) {
      case 1:
        break;

      case 2:
        //hide the view from under our pinnedHeaderView by 'scrolling' it off screen "smoothly"
        View firstView = getLayoutManager().findViewByPosition(firstVisibleItem);
        int bottom = firstView.getBottom();
        int secondHeight = pinnedHeaderView.getHeight();

        // Slides the header up as the row's bottom nears it. With bottom 30 and header height 50,
        // top is -20, so the header is pushed 20px off the top.
        if (bottom < secondHeight) {
          top = bottom - secondHeight;
        } else {
          top = 0;
        }
        break;

      default:
        return;
    }

    layoutPinnedHeader(firstVisibleItem, 0, top, pinnedHeaderWidth, pinnedHeaderHeight);
    pinnedHeaderVisible = true;

  }

  /**
   * refresh the view tree so the pinned view can be updated
   */
  public final void refreshViewTree(View pinnedView) {
    // Pre-draw listeners are dispatched by hand before each header draw. The walk descends into
    // ViewGroups, and leaf views other than PccTextView are skipped.
    if (pinnedView instanceof PccTextView) {
      ViewTreeObserver vto = pinnedView.getViewTreeObserver();
      if (vto != null) {
        vto.dispatchOnPreDraw();
      }
    } else if (pinnedView instanceof ViewGroup) {
      ViewGroup vg = (ViewGroup) pinnedView;
      for (int i = 0; i < vg.getChildCount(); i++) {
        refreshViewTree(vg.getChildAt(i));
      }
    }
  }

  public void setScrollPosition(int position, int offset) {
    LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
    manager.scrollToPositionWithOffset(position, offset);
  }

  public void layoutPinnedHeader(int wantedPosition, int left, int top, int width, int height) {
    // Negative positions leave the header untouched.
    if (wantedPosition < 0) {
      return;
    }

    // The adapter binds the header content for this position first, so the measurement below fits
    // the new content.
    adapter.onSectionItemClick(pinnedHeaderView, wantedPosition);

    //fix up the width/height of the pinned header
    measureChild(pinnedHeaderView, measuredWidthSpec, measuredHeightSpec);

    pinnedHeaderWidth = pinnedHeaderView.getMeasuredWidth();
    pinnedHeaderHeight = pinnedHeaderView.getMeasuredHeight();

    //and fix up the layout of the pinned header
    pinnedHeaderView.layout(left, top, left + pinnedHeaderWidth, top + pinnedHeaderHeight);
  }

  public class PinnedHeaderScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
      if (view instanceof PinnedHeaderRecycleView) {
        ((PinnedHeaderRecycleView) view)
            .updatePinnedHeader(getFirstVisibleItemPosition());
      }
    }
  }

}
