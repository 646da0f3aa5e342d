/*
 * Shows a route as one list: a start row at position 0, one row per intermediate point, and an end
 * row at the last position, all using one item layout and one holder class. Adapter positions of
 * intermediate rows are list indices plus one, and the methods here convert between the two. A
 * drag, started from a row's drag handle, passes through ItemTouchCallback into onItemMoved, which
 * only reports list indices to the range listener; the list itself is reordered by moveItem. Small
 * binder classes fill the shared layout for each role, with the two editable flags deciding
 * whether meet-point controls appear.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.createtrip.model.Meetpoint;
import belvario.carpool.ride.share.ui.widgets.TripPointEditView;
import belvario.carpool.ride.share.ui.widgets.TripPointType;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Edit trip points recycler adapter.
 */

class RoutePointsAdapter extends RecyclerView.Adapter implements ItemMoveListener {

  /**
   * The same holder class and layout serve all three row types, so each binder sets the visibility
   * of every control it uses.
   */
  static class PointViewHolder extends RecyclerView.ViewHolder {

    final TripPointEditView editView;
    final ImageView dragHandle;
    final ImageView deleteButton;

    PointViewHolder(View itemView) {
      super(itemView);
      editView = (TripPointEditView) itemView.findViewById(R.id.edit_view);
      dragHandle = (ImageView) itemView.findViewById(R.id.create_trip_point_drag);
      deleteButton = (ImageView) itemView.findViewById(R.id.create_trip_point_delete);
    }
  }

  /**
   * Holds intermediate points only; startPoint and endPoint are kept separately and may be null.
   */
  private final List<Meetpoint> points = new ArrayList<>();
  private Meetpoint startPoint;
  private Meetpoint endPoint;
  /**
   * Read only at bind time; setting these does not notify, so rows show the new value when they
   * are next rebound.
   */
  private boolean endpointsEditable;
  private boolean intermediateEditable;
  private final String startHint;
  private final String endHint;
  private final String addPointText;
  private PointActionListener pointActionListener;
  private PointIdListener pointIdListener;
  private View.OnClickListener endPickListener;
  private View.OnClickListener startPickListener;
  private MeetPointRangeListener rangeListener;
  private View.OnClickListener endAddMeetPointListener;
  private View.OnClickListener startAddMeetPointListener;

  /**
   * The hint and add-point strings are resolved once, from the given context.
   */
  RoutePointsAdapter(Context context) {
    startHint = context.getString(R.string.search_placeholder_from);
    endHint = context.getString(R.string.search_placeholder_to);
    addPointText = context.getString(R.string.add_trip_point);
  }

  void setEndpointsEditable(boolean editable) {
    this.endpointsEditable = editable;
  }

  void setIntermediateEditable(boolean editable) {
    this.intermediateEditable = editable;
  }

  /**
   * After the add, the new point is at list index size-1, which is adapter position size because
   * of the start row. For example, adding to 2 points gives index 2 and position 3, pushing the
   * end row to 4.
   */
  void addPoint(Meetpoint point) {
    points.add(point);
    notifyItemInserted(points.size());
  }

  void setStartPickListener(View.OnClickListener listener) {
    this.startPickListener = listener;
  }

  void setEndPickListener(View.OnClickListener listener) {
    this.endPickListener = listener;
  }

  void setPointActionListener(PointActionListener listener) {
    this.pointActionListener = listener;
  }

  void setPointIdListener(PointIdListener pointIdListener) {
    this.pointIdListener = pointIdListener;
  }

  void setRangeListener(MeetPointRangeListener rangeListener) {
    this.rangeListener = rangeListener;
  }

  void setStartAddMeetPointListener(View.OnClickListener startAddMeetPointListener) {
    this.startAddMeetPointListener = startAddMeetPointListener;
  }

  void setEndAddMeetPointListener(View.OnClickListener endAddMeetPointListener) {
    this.endAddMeetPointListener = endAddMeetPointListener;
  }

  /**
   * Start and end rows are always counted even when their points are null, so an empty route still
   * has 2 rows.
   */
  @Override public int getItemCount() {
    return points.size() + 2;
  }

  /**
   * 0 is the start row, 1 the end row and 2 an intermediate row. With 3 points, position 4 gives
   * 4-1=3, which is not below 3, so it is the end row.
   */
  @Override public int getItemViewType(int position) {
    if (position == 0) {
      return 0;
    } else if (position - 1 >= points.size()) {
      return 1;
    } else  {
      return 2;
    }
  }

  /**
   * Copies the given list into the adapter's own list and rebinds all rows, including start and
   * end.
   */
  void setPoints(List<Meetpoint> newPoints) {
    points.clear();
    points.addAll(newPoints);
    notifyDataSetChanged();
  }

  /**
   * Shifts the item one slot at a time, keeping the order of the others; for example, [A,B,C]
   * moved from 0 to 2 becomes [B,A,C] and then [B,C,A]. The notification adds one to both indices
   * for the start row.
   */
  void moveItem(int fromPosition, int toPosition) {
    if (fromPosition < toPosition) {
      for (int i = fromPosition; i < toPosition; i++) {
        Collections.swap(points, i, i + 1);
      }
    } else {
      for (int i = fromPosition; i > toPosition; i--) {
        Collections.swap(points, i, i - 1);
      }
    }
    notifyItemMoved(fromPosition + 1, toPosition + 1);
  }

  void setStartPoint(Meetpoint point) {
    startPoint = point;
    notifyItemChanged(0);
  }

  /**
   * The end row sits after all intermediates, so its position depends on the current list size.
   */
  void setEndPoint(Meetpoint point) {
    endPoint = point;
    notifyItemChanged(points.size() + 1);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createPointViewHolder(parent, viewType);
  }

  public PointViewHolder createPointViewHolder(ViewGroup parent, int viewType) {
    View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_trip_point_item, parent, false);
    return new PointViewHolder(root);
  }

  @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    bind((PointViewHolder) holder, position);
  }

  /**
   * Start and end rows return early, so points.get is reached only for intermediate positions 1 to
   * size.
   */
  public void bind(final PointViewHolder holder, final int position) {
    if (getItemViewType(position) == 0) {
      new StartEndPointBinder().bindStart(holder);
      return;
    } else if (getItemViewType(position) == 1) {
      new StartEndPointBinder().bindEnd(holder);
      return;
    }
    final Meetpoint point = points.get(position - 1);
    new IntermediatePointBinder().bind(point, holder);
  }

  /**
   * Only moves between intermediate rows are reported, shifted to list indices; for example,
   * adapter 1 to 3 becomes 0 to 2. Nothing is reordered here, and rangeListener must be set before
   * any drag.
   */
  @Override public void onItemMoved(int fromPosition, int toPosition) {
    if (fromPosition >= 1 && fromPosition <= points.size() && toPosition >= 1 && toPosition <= points.size()) {
      //offset item index for range listener because of view types.
      rangeListener.onItemMoved(fromPosition - 1, toPosition - 1);
    }
  }

  interface PointActionListener {
    void onPointRemoved(Meetpoint point);
    void onDragStarted(RecyclerView.ViewHolder viewHolder);
  }

  interface PointIdListener {
    void onPointIdClicked(long pointId);
  }

  /**
   * Allows dragging of intermediate rows only and no swiping; long-press drag is off, so drags
   * start only from an explicit startDrag call.
   */
  static class ItemTouchCallback extends ItemTouchHelper.Callback {

    private final ItemMoveListener itemMoveListener;

    ItemTouchCallback(ItemMoveListener itemMoveListener) {
      this.itemMoveListener = itemMoveListener;
    }

    @Override public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      if (viewHolder.getItemViewType() == 2) {
        // 3 combines ItemTouchHelper's UP (1) and DOWN (2) drag flags; the swipe flags are 0.
        return makeMovementFlags(3, 0);
      } else {
        return 0;
      }
    }

    @Override public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
      // Returning false for a start or end target stops a dragged row from taking the first or
      // last slot.
      if (target.getItemViewType() == 2) {
        itemMoveListener.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
      } else {
        return false;
      }
    }

    @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
      //no op
    }

    @Override public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
      super.onSelectedChanged(viewHolder, actionState);
    }

    @Override public boolean isLongPressDragEnabled() {
      return false;
    }
  }

  private class StartEndPointBinder {

    private PointEditBinder pointEditBinder = new PointEditBinder();

    void bindStart(PointViewHolder holder) {
      bind(holder, startPoint, startHint, TripPointType.START_EDIT, startPickListener, startAddMeetPointListener);
    }

    /**
     * A null point shows the hint and a non-editable point type. A set point shows its name and
     * goes through PointEditBinder with endpointsEditable.
     */
    void bind(PointViewHolder holder, Meetpoint point, String hint, TripPointType pointType,
              View.OnClickListener pickListener, View.OnClickListener addMeetPointListener) {
      holder.dragHandle.setVisibility(View.GONE);
      holder.deleteButton.setVisibility(View.GONE);
      holder.editView.setAddMeetPointVisible(false);
      holder.editView.setMeetPointInfoVisible(false);
      if (point == null) {
        holder.editView.setText(null);
        holder.editView.setHint(hint);
        holder.editView.setPointType(pointType, false);
      } else {
        holder.editView.setText(point.name());
        pointEditBinder.bindEditPoint(endpointsEditable, holder, point, pointType, addMeetPointListener);
      }
      if (pickListener != null) {
        holder.editView.setOnClickListener(pickListener);
      }
    }

    void bindEnd(PointViewHolder holder) {
      bind(holder, endPoint, endHint, TripPointType.END_EDIT, endPickListener, endAddMeetPointListener);
    }
  }

  private class PointEditBinder {

    /**
     * The point type always gets the editable flag. When editable, a non-empty meet-point type
     * name is shown as info and otherwise the add control with its text appears, with the add
     * listener attached in both cases; when not editable, the caller's earlier hiding of both
     * controls stands.
     */
    void bindEditPoint(boolean editable, final PointViewHolder holder, final Meetpoint point, TripPointType pointType,
                       View.OnClickListener addMeetPointListener) {
      holder.editView.setPointType(pointType, editable);
      if (editable) {
        if (!StringUtils.isNullOrEmpty(point.getMeetpointTypeName())) {
          holder.editView.setMeetPointInfoVisible(true);
          holder.editView.setMeetPointInfo(point.getMeetpointTypeName());
        } else {
          holder.editView.setAddMeetPointVisible(true);
          holder.editView.setAddMeetPointTitle(addPointText);
        }
        holder.editView.setAddMeetPointClickListener(addMeetPointListener);
      }
    }
  }

  private class IntermediatePointBinder {

    private PointEditBinder pointEditBinder = new PointEditBinder();

    /**
     * Clearing the row's click listener leaves intermediate rows with no pick action. The touch
     * listener returns false so the down event still reaches the handle.
     */
    void bind(final Meetpoint point, final PointViewHolder holder) {
      holder.editView.setText(point.name());
      holder.editView.setOnClickListener(null);
      holder.editView.setAddMeetPointVisible(false);
      holder.editView.setMeetPointInfoVisible(false);
      holder.dragHandle.setOnTouchListener(new View.OnTouchListener() {
        @Override public boolean onTouch(View v, MotionEvent event) {
          if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
            pointActionListener.onDragStarted(holder);
          }
          return false;
        }
      });
      holder.dragHandle.setVisibility(View.VISIBLE);
      holder.deleteButton.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          pointActionListener.onPointRemoved(point);
        }
      });
      holder.deleteButton.setVisibility(View.VISIBLE);
      bindMeetPoint(point, holder);
    }

    /**
     * The meet-point control of an intermediate row reports the point's id to pointIdListener, if
     * one is set.
     */
    private void bindMeetPoint(final Meetpoint point, PointViewHolder holder) {
      pointEditBinder.bindEditPoint(intermediateEditable, holder, point, TripPointType.INTERMEDIATE_EDIT, new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (pointIdListener != null) {
            pointIdListener.onPointIdClicked(point.getId());
          }
        }
      });
    }
  }
}
