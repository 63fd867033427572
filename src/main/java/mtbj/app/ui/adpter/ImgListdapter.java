/*
 * Shows a list of picked images in which a last entry equal to "1" stands for an add tile rather
 * than a picture. The caller owns the list of image sources and supplies an ImgListCallBack. The
 * adapter only renders rows and reports clicks: open() when the add tile is tapped,
 * delete(position) when a picture's delete icon is tapped. After changing the list, the caller
 * passes it back through updateItem, which rebinds every row.
 */
package mtbj.app.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import mtbj.app.R;
import mtbj.app.databinding.RcyImgBinding;

public class ImgListdapter extends RecyclerView.Adapter<ImgListdapter.ViewHolder> {
    private List<String> mList;
    private Context mContext;
    private LayoutInflater mInflater;
    ImgListCallBack mCallBack;

    public ImgListdapter(List<String> mList, ImgListCallBack mCallBack, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        this.mCallBack = mCallBack;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        RcyImgBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.rcy_img, parent, false);
        return new ViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The "1" marker counts only in the last slot. With ["a.jpg", "1"], position 1 gets the
        // add drawable and no delete icon. A "1" at position 0 would be loaded by Glide as an
        // ordinary source.
        if (position == mList.size() - 1&&mList.get(position).equals("1")) {
            holder.mBinding.ivDelete.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.img_add).into(holder.mBinding.ivImg);
        } else {
            holder.mBinding.ivDelete.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mList.get(position)).into(holder.mBinding.ivImg);
        }
        // The listener is set again on every bind, so a recycled holder does not keep a previous
        // row's click behaviour. Taps on ordinary pictures do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position == mList.size() - 1&&mList.get(position).equals("1")) {
                    mCallBack.open();
                }
            }
        });


        // position is the index captured at this bind. updateItem's notifyDataSetChanged rebinds
        // every row, so a list passed through it gives the listeners fresh indices.
        holder.mBinding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.delete(position);
            }
        });
    }

    public void updateItem(List<String> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Every row has the same default view type, so all rows share one holder pool.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RcyImgBinding mBinding = null;

        public ViewHolder(RcyImgBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }

    public interface ImgListCallBack {
        void open();
        void delete(int position);
    }
}
