/*
 * Binds NewsBean entries to item_chess_news rows in a RecyclerView. Each row shows a title and an
 * update-time line, plus an image loaded with Glide only when the saved ad_key is "1". The list
 * given to the constructor is kept by reference: updateData replaces its contents and addData
 * appends, and both redraw every row. Taps on item_container reach OnItemClickListener as the
 * row's adapter position.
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

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.evvator.chess.R;
import com.evvator.chess.bean.NewsBean;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    private List<NewsBean> mList;
    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;
    /**
     * Keeps the caller's list itself, so changes made through this adapter are visible to the
     * caller; a null list fails on size().
     */
    public NewsAdapter(Activity activity, List<NewsBean> list) {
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
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_chess_news, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {
            // Attached once per holder, with the position read at tap time; during a removal it
            // can be RecyclerView.NO_POSITION (-1).
            holder.item_container.setOnClickListener(v -> {
                currentPosition = holder.getAdapterPosition();
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(currentPosition);
                }

                // Every row is rebound after the callback.
                notifyDataSetChanged();
            });
        }catch (Exception e){

        }
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull NewsAdapter.RecyclerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Holders are never recycled, so a row's image visibility comes only from its own binding
        // or its layout, never from another row.
        holder.setIsRecyclable(false);
        Log.d("TAG---index",String.valueOf(position));
       try {
           // The image is made visible and loaded only when ad_key equals "1"; for any other value
           // no image request is made for the row.
           if(SPUtils.getInstance().getString("ad_key").equals("1")) {
                 holder.news_img.setVisibility(View.VISIBLE);
               Glide.with(mActivity)
                       .load(mList.get(position).getImg())
                       .into(holder.news_img);
           }

           holder.news_title.setText(mList.get(position).getTitle());
           // A time of "08:00" shows as "更新时间：08:00"; any exception here is printed and the row
           // keeps its earlier text.
           holder.news_time.setText("更新时间："+mList.get(position).getTime());
       }catch (Exception e){
          e.printStackTrace();
       }
    }
    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<NewsBean> newlist) {
        try {
            // Because of the clear, passing mList itself as newlist leaves the list empty.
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
    public void addData(List<NewsBean> newlist){
        // Appends at the end and rebinds every row rather than only the inserted range.
        mList.addAll(newlist);
        notifyDataSetChanged();
    }
    class RecyclerViewHolder extends RecyclerView.ViewHolder{
        private ImageView  news_img;
        private  TextView news_title,news_time;

        private LinearLayout item_container;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            news_img = itemView.findViewById(R.id.news_img);
            news_title  = itemView.findViewById(R.id.news_title);
            news_time = itemView.findViewById(R.id.news_time);
            item_container = itemView.findViewById(R.id.item_container);
        }
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
