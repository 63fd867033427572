/*
 * Lists notes fetched as NoteApi.NoteBean, with a title, a cover picture and a "+N" count of extra
 * pictures, plus a 63-character content preview. The constructor's type chooses the picture
 * source: 1 reads images.url, 2 reads url. Any other value touches no picture views, and picture
 * taps then do nothing. The adapter starts with its own empty list, which addContent, clearAllData
 * and deleteItem change in place. Picture taps go to NoteCallBack.imgBrows, the more icon goes to
 * btPop, and a row tap opens NoteDetailAc.
 */
package mtbj.app.ui.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import mtbj.app.R;
import mtbj.app.databinding.RcyNotBinding;
import mtbj.app.http.api.NoteApi;
import mtbj.app.ui.ac.main.NoteDetailAc;
import mtbj.app.ui.view.MaxbRoundImageView;
import mtbj.app.util.Tools;

public class NoteListapter extends RecyclerView.Adapter<NoteListapter.ViewHolder> {
    private List<NoteApi.NoteBean> mList;
    NoteCallBack mCallBack;
    /**
     * 1 or 2 selects the picture source for both binding and tap handling. The value is also
     * forwarded as the "type" extra.
     */
    private int type;
    private Context mContext;
    private LayoutInflater mInflater;

    public NoteListapter(int type, NoteCallBack mCallBack, Context mContext) {
        this.type = type;
        this.mContext = mContext;
        this.mCallBack = mCallBack;
        mList = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        RcyNotBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.rcy_not, parent, false);
        return new ViewHolder(mBinding);
    }

    public void addContent(List<NoteApi.NoteBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearAllData() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * An index outside the list throws. The full rebind lets later rows pick up their shifted
     * positions for their click handlers.
     */
    public void deleteItem(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Recycling is switched off for each bound holder, and getItemViewType gives each position
        // a distinct view type. Holders are therefore kept apart by row rather than passed between
        // rows through the pool.
        holder.setIsRecyclable(false);
        holder.mBinding.tvTitle.setText(mList.get(position).title);
        // The note's whole picture list is handed over, not just the tapped cover.
        holder.mBinding.rlPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 1:
                        mCallBack.imgBrows(mList.get(position).images.url);
                        break;
                    case 2:
                        mCallBack.imgBrows(mList.get(position).url);
                        break;
                }
            }
        });
        switch (type) {
            case 1:
                if (mList.get(position).images != null) {
                    // Counter example: 4 pictures show the first one with "+3". A single picture
                    // hides the counter, and an empty list hides the whole rlPic block. When
                    // images is null, no picture view is changed.
                    int size =mList.get(position).images.url.size();
                    if (size > 0) {
                        if (size == 1) {
                            holder.mBinding.tvPicNum.setVisibility(View.GONE);
                        } else {
                            holder.mBinding.tvPicNum.setVisibility(View.VISIBLE);
                            holder.mBinding.tvPicNum.setText("+" + (size- 1));
                        }
                        holder.mBinding.rlPic.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(mList.get(position).images.url.get(0)).into(holder.mBinding.rivImg);
                    } else {
                        holder.mBinding.rlPic.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                // Counting works as for type 1, but the empty case hides only rivImg and leaves
                // rlPic as it is.
                if (mList.get(position).url != null) {
                    int size =mList.get(position).url.size();
                    if (size>0) {
                        holder.mBinding.rivImg.setVisibility(View.VISIBLE);
                        if (size == 1) {
                            holder.mBinding.tvPicNum.setVisibility(View.GONE);
                        } else {
                            holder.mBinding.tvPicNum.setVisibility(View.VISIBLE);
                            holder.mBinding.tvPicNum.setText("+" + (size- 1));
                        }
                        Glide.with(mContext).load(mList.get(position).url.get(0)).into(holder.mBinding.rivImg);
                    } else {

                        holder.mBinding.rivImg.setVisibility(View.GONE);

                    }


                }
                break;


        }


        String content = mList.get(position).content;
        if (content != null && !content.equals("")) {
            // The same preview rule applies: a 70-character text keeps its first 63 characters
            // plus "...", so 66 characters are shown.
            if (content.length() > 63) {
                holder.mBinding.tvCon.setText(content.substring(0, 63) + "...");
            } else {
                holder.mBinding.tvCon.setText(content);
            }
        } else {
            // Empty or null content hides tvCon instead of setting its text.
            holder.mBinding.tvCon.setVisibility(View.GONE);
        }
        holder.mBinding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is an int here, matching btPop in this adapter's NoteCallBack. The row
                // index is the one captured at bind time.
                mCallBack.btPop(mList.get(position).id, position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "title" extra is the creation time turned into a long and formatted by
                // Tools.getTitleDate. The id goes under the key "id".
                mContext.startActivity(new Intent(mContext, NoteDetailAc.class).putExtra("title", Tools.getTitleDate(Tools.dateToLong(mList.get(position).create_time))).putExtra("id", mList.get(position).id).putExtra("type", type));

            }
        });
    }

    /**
     * This replaces the reference, not the contents. Later addContent, clearAllData and deleteItem
     * calls therefore change the list object the caller passed in.
     */
    public void updateItem(List<NoteApi.NoteBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // A distinct type per position makes onCreateViewHolder run for each new row instead of
        // reusing another row's holder. The same rcy_not layout is inflated for every type.
        return position;
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RcyNotBinding mBinding = null;

        public ViewHolder(RcyNotBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }

    public interface NoteCallBack {
        void btPop(int id, int position);

        void imgBrows(List<String> imgUrls);
    }

    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
        }

        @Override
        public ImageView createImageView(Context context) {
            // Each image view made by this loader is a MaxbRoundImageView, built from 8 dp
            // converted to pixels by Tools.dip2px and the value 2.
            return new MaxbRoundImageView(context, Tools.dip2px(mContext, 8.0F), 2);
        }
    }

    private void playBanner(final int positions, Banner banner, final List<String> url) {
        banner.setBannerStyle(2);
        banner.setImageLoader(new MyLoader());
        banner.setImages(url);
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(7);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                switch (type) {
                    case 1:
                        mCallBack.imgBrows(mList.get(positions).images.url);
                        break;
                    case 2:
                        mCallBack.imgBrows(mList.get(positions).url);
                        break;
                }
            }
        }).start();
    }

}
