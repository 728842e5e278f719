/*
 * Binds a list of course rows to item_course cards in a RecyclerView. Each card shows a cover
 * loaded with Glide, the title, the current date and a view count built from the up-vote field.
 * The adapter keeps the caller's list by reference, so updateData and addData change that same
 * list and then redraw every row. Taps on a card's container are passed to OnItemClickListener as
 * the row's adapter position.
 */
package com.evvator.chess.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.evvator.chess.R;
import com.evvator.chess.bean.JsonBean;

import java.util.Date;
import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.RecyclerViewHolder> {
      private Activity mActivity;
    private List<JsonBean.RowsBean> mList;
    /**
     * Holds the adapter position of the last tapped card, starting at 0.
     */
    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;
    /**
     * Keeps the given list itself rather than a copy, so the caller and the adapter see each
     * other's changes; a null list fails at once on size().
     */
    public CourseAdapter(Activity activity, List<JsonBean.RowsBean> list) {
        Log.d("TAG--", list.size() + "");
        mActivity = activity;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    @SuppressLint({"ClickableViewAccessibility", "NotifyDataSetChanged"})
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_course, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {
            // The listener is attached once per holder and reads the position at tap time, so it
            // stays correct after the holder is bound to another row. getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1) while a row is being removed, and that value is passed
            // on unchanged.
            holder.itemContainer.setOnClickListener(v -> {
                currentPosition = holder.getAdapterPosition();
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(currentPosition);
                }

                 // Redraws every row after the callback, so any change the callback made to the
                 // list is shown.
                 notifyDataSetChanged();
            });
        }catch (Exception e){

        }
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CourseAdapter.RecyclerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Marks the holder as not recyclable, so each bound row keeps its own view and Glide
        // target instead of handing them to another position.
        holder.setIsRecyclable(false);
        Log.d("TAG---index",String.valueOf(position));
       try {
           Glide.with(mActivity)
                   .load(mList.get(position).getCoverImage())
                   .into(holder.course_img);
           holder.course_title.setText(mList.get(position).getTitle());
           // The date text is the current date at bind time, formatted as year-month-day; no field
           // of the row is read for it.
           holder.course_time.setText(TimeUtils.date2String(new Date(),"yyyy-MM-dd"));
           // An up-vote of 12 shows as "12次观看". Any exception while binding is printed, and the
           // row keeps whatever was already set.
           holder.course_views.setText(mList.get(position).getUpVote()+"次观看");
       }catch (Exception e){
          e.printStackTrace();
       }
    }
    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<JsonBean.RowsBean> newlist) {
        try {
            // Because the list is cleared before copying, passing the adapter's own list as
            // newlist leaves it empty.
            mList.clear();
            mList.addAll(newlist);
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    @SuppressLint("NotifyDataSetChanged")
    public void addData(List<JsonBean.RowsBean> newlist){
        // Appends and then rebinds all rows, not only the new ones.
        mList.addAll(newlist);
        notifyDataSetChanged();
    }
    /**
     * Looks up the card's views once from item_course; an id missing from that layout leaves its
     * field null, and binding then ends in the catch.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder{
        private ImageView course_img;
        private  TextView course_title,course_views,course_time;

        private LinearLayout itemContainer;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            course_img = itemView.findViewById(R.id.course_img);
            course_title  = itemView.findViewById(R.id.course_title);
            course_views = itemView.findViewById(R.id.course_view);
            course_time = itemView.findViewById(R.id.course_time);
            itemContainer = itemView.findViewById(R.id.itemContainer);
        }
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
