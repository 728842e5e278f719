/*
 * Shows course rows as item_course_detail cards in a RecyclerView. The caller's list is kept by
 * reference: updateData replaces its contents, addData appends, and both redraw every row. Binding
 * takes the cover image from the row, or a bundled news image when the row has no cover URL, then
 * fills the date, title and view count. Taps on course_item_container reach OnItemClickListener as
 * the row's adapter position.
 */
package com.evvator.chess.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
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

public class CourseDetailAdapter extends RecyclerView.Adapter<CourseDetailAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    private List<JsonBean.RowsBean> mList;
    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;
    /**
     * Stores the given list itself, so the caller and the adapter share it; a null list fails on
     * size().
     */
    public CourseDetailAdapter(Activity activity, List<JsonBean.RowsBean> list) {
        Log.d("TAG--", list.size() + "");
        mActivity = activity;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    private String[] nums = {"91分","92分","93分","94分","95分","96分","97分","98分","99分"};
    @SuppressLint({"ClickableViewAccessibility", "NotifyDataSetChanged"})
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_course_detail, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {
            // Attached once per holder; the position is read when the tap happens, so it follows
            // rebinding. During a removal the value can be RecyclerView.NO_POSITION (-1), and it
            // is passed on as is.
            holder.course_item_container.setOnClickListener(v -> {
                currentPosition = holder.getAdapterPosition();
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(currentPosition);
                }
               // Rebinds all rows after the callback has run, so list changes made inside it
               // appear.
               notifyDataSetChanged();
            });
        }catch (Exception e){

        }
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CourseDetailAdapter.RecyclerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The holder is never recycled, so a row's image view is not reused for another position
        // while a Glide load for it is still pending.
        holder.setIsRecyclable(false);
        Log.d("TAG---index",String.valueOf(position));
       try {
           // TextUtils.isEmpty is true for both a null and a zero-length cover, so either case
           // loads R.mipmap.news instead of giving Glide no URL.
           if (TextUtils.isEmpty( mList.get(position).getCoverImage())) {
               Glide.with(mActivity)
                       .load(R.mipmap.news)
                       .into(holder.news);
           } else {
               Glide.with(mActivity)
                       .load(mList.get(position).getCoverImage())
                       .into(holder.news);

           }
           // Shows the date at the moment of binding in year-month-day form, not a date taken from
           // the row.
           holder.time.setText(TimeUtils.date2String(new Date(),"yyyy-MM-dd"));
           holder.title.setText(mList.get(position).getTitle());
           // An up-vote of 7 shows as "7次观看". If any step throws, the trace is printed and the
           // remaining fields keep their earlier text.
           holder.views.setText(mList.get(position).getUpVote()+"次观看");
       }catch (Exception e){
          e.printStackTrace();
       }
    }
    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<JsonBean.RowsBean> newlist) {
        try {
            // Clearing comes before copying, so passing mList itself as newlist leaves the adapter
            // empty.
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
        // New rows go to the end, and every row is rebound.
        mList.addAll(newlist);
        notifyDataSetChanged();
    }
    /**
     * Views are looked up from item_course_detail once per holder; the cover goes into the view
     * with id news_img.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder{
        private ImageView  news;
        private  TextView title,time,views;
        private LinearLayout course_item_container;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            news = itemView.findViewById(R.id.news_img);
            title  = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
            views = itemView.findViewById(R.id.views);
            course_item_container = itemView.findViewById(R.id.course_item_container);
        }
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
