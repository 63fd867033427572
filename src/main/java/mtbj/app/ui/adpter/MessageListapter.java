/*
 * Renders message rows whose title, body and time come from MessageApi.DataBean entries. The list
 * starts empty and belongs to the adapter. addContent appends entries and clearAllData empties the
 * list, and each is followed by a full rebind. A refresh is therefore a clearAllData followed by
 * addContent.
 */
package mtbj.app.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mtbj.app.R;
import mtbj.app.databinding.RcyMessageBinding;
import mtbj.app.http.api.MessageApi;
import mtbj.app.util.Tools;

public class MessageListapter extends RecyclerView.Adapter<MessageListapter.ViewHolder> {
    private List<MessageApi.DataBean> mList;
    private Context mContext;
    private LayoutInflater mInflater;

    public MessageListapter(Context mContext) {
        this.mContext = mContext;
        mList = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * list must be non-null, because ArrayList.addAll throws on null. Entries already present are
     * not checked, so duplicates are appended as they are.
     */
    public void addContent(List<MessageApi.DataBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearAllData() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        RcyMessageBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.rcy_message, parent, false);
        return new ViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {

        holder.mBinding.tvTitle.setText(mList.get(i).title);
        holder.mBinding.tvDetail.setText(mList.get(i).content);
        holder.mBinding.tvDate.setText(Tools.getMinuteTime(Tools.dateToLong(mList.get(i).create_time)));
        // tvDate shows Tools.getTimeWithStr applied to the raw create_time string.
        holder.mBinding.tvDate.setText(  Tools.getTimeWithStr(mList.get(i).create_time));
    }


    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    @Override
    public int getItemCount() {
        // mList is created in the constructor and never reassigned, so the count is simply the
        // number of entries appended since the last clear.
        return mList != null ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RcyMessageBinding mBinding = null;

        public ViewHolder(RcyMessageBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }

}
