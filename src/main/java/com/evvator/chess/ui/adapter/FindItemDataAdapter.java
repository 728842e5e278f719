/*
 * Lists MsgBean entries in a RecyclerView that mixes two kinds of row: an entry titled "ad"
 * becomes a banner slot, and any other entry becomes a news card. getItemViewType picks the kind
 * from the title, onCreateViewHolder inflates item_ad or item_find for it, and onBindViewHolder
 * either asks LoadAdUtils for a banner or fills the card from the entry. The caller's list is kept
 * by reference and changed in place by updateData and addData, which redraw every row. Taps on a
 * news card are reported by adapter position, and that position counts ad rows too.
 */
package com.evvator.chess.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.evvator.chess.R;
import com.evvator.chess.ad.LoadAdUtils;
import com.evvator.chess.bean.MsgBean;

import java.util.List;

public class FindItemDataAdapter extends RecyclerView.Adapter<FindItemDataAdapter.RecyclerViewHolder> {
    private String TAG = "FindItemDataAdapter";
    private Activity mActivity;
    private List<MsgBean> mList;
    private  int currentPosition = 0;
    private OnItemClickListener onItemClickListener;
    public FindItemDataAdapter(Activity activity, List<MsgBean> list) {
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
        // View type 0 is the ad row. It gets no click listener, so banner slots are never reported
        // to OnItemClickListener.
        if (viewType == 0) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_ad, parent, false);
            return new RecyclerViewHolder(view);
        } else {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_find, parent, false);
            // Both kinds of row share one holder class, and findViewById leaves a field null when
            // its id is not in the inflated layout, for example news_container in an ad row.
            RecyclerViewHolder holder = new RecyclerViewHolder(view);
            try {
                // Registered once per news holder; the position is read at tap time, and it can be
                // RecyclerView.NO_POSITION (-1) during a removal.
                holder.news_container.setOnClickListener(v -> {
                    currentPosition = holder.getAdapterPosition();
                    if(onItemClickListener != null){
                        onItemClickListener.onItemClick(currentPosition);
                    }

                    // All rows are rebound after the callback, so changes it made to the list are
                    // shown.
                    notifyDataSetChanged();
                });
            }catch (Exception e){
                e.printStackTrace();
            }
            return holder;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull FindItemDataAdapter.RecyclerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Log.d("TAG---class", String.valueOf(position));
       try {

           //设置item的数据
           if (holder.getItemViewType() == 0) {
               // The banner loads only when the saved ad_key string is exactly "1"; for any other
               // value the slot stays as inflated. Returning here skips the card fields, which an
               // ad holder does not have.
               if (SPUtils.getInstance().getString("ad_key").equals("1")) {
                   LoadAdUtils.loadBannerAD(mActivity, holder.frameLayout);
               }
               return;
           }
           // Holders here are recycled within each view type, so every card field is set again on
           // each bind to overwrite the previous entry's values.
           Glide.with(mActivity)
                   .load(mList.get(position).getImg())
                   .into(holder.news_img);
           holder.news_time.setText(mList.get(position).getTime());
           holder.news_title.setText(mList.get(position).getTitle());
           holder.news_type.setText(mList.get(position).getTxt());
       }catch (Exception e){
           // Errors while binding are logged under this class's tag instead of being thrown.
           Log.e(TAG, "onBindViewHolder: " + e);
       }
    }
@Override
public int getItemViewType(int position) {
    //标题为"ad"的item是banner广告
    if (mList.get(position).getTitle().equals("ad")) {
        return 0;
    } else {
        return 1;
    }
}
    @Override
    public int getItemCount() {
        return mList.size();
    }
    /**
     * The list is cleared before copying, so passing this adapter's own list empties it.
     */
    public void updateData(List<MsgBean> newlist) {
        mList.clear();
        mList.addAll(newlist);
        notifyDataSetChanged();
    }
    /**
     * New entries, including any titled "ad", join the end, and all rows are rebound.
     */
    public void addData(List<MsgBean> newlist){
        mList.addAll(newlist);
        notifyDataSetChanged();
    }
    class RecyclerViewHolder extends RecyclerView.ViewHolder{
        private ImageView  news_img ;
        private  TextView news_title,news_time,news_type;
        private LinearLayout news_container;
        private FrameLayout frameLayout;
        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            frameLayout =itemView.findViewById(R.id.ad_native);
            news_img = itemView.findViewById(R.id.news_img);
            news_title  = itemView.findViewById(R.id.news_title);
            news_type = itemView.findViewById(R.id.news_type);
            news_time = itemView.findViewById(R.id.news_time);
            news_container = itemView.findViewById(R.id.news_container);
        }
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
