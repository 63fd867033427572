/*
 * Lists NoteBean entries from the objectbox package as rows with a formatted title and a preview
 * of the detail text, at most 63 characters. The caller owns the list and passes replacements
 * through updateItem. Tapping the more icon hands the note id and row index to NoteCallBack.btPop.
 * Tapping the row opens NoteDetailAc with the shown title, the id and the type given to the
 * constructor.
 */
package mtbj.app.ui.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mtbj.app.R;
import mtbj.app.databinding.RcyNotBinding;
import mtbj.app.objectbox.NoteBean;
import mtbj.app.ui.ac.main.NoteDetailAc;
import mtbj.app.util.Tools;

public class NoteDarftListapter extends RecyclerView.Adapter<NoteDarftListapter.ViewHolder> {
    private List<NoteBean> mList;
    /**
     * Not used for layout. It is only forwarded as the "type" extra to NoteDetailAc.
     */
    private int type;
    private Context mContext;
    private LayoutInflater mInflater;
    NoteCallBack mCallBack;

    public NoteDarftListapter(int type, List<NoteBean> mList, NoteCallBack mCallBack, Context mContext) {
        this.type = type;
        this.mList = mList;
        this.mContext = mContext;
        this.mCallBack = mCallBack;
        mInflater = LayoutInflater.from(mContext);

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        RcyNotBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.rcy_not, parent, false);
        return new ViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The stored title goes through Tools.getTitleDate before display, and this formatted text
        // is what the row click sends on.
        holder.mBinding.tvTitle.setText(Tools.getTitleDate(mList.get(position).title));
        String detail = mList.get(position).detail;
        // A null or empty detail clears tvCon, which a recycled holder may still fill.
        if (detail != null && !detail.equals("")) {
            // A 100-character detail becomes its first 63 characters plus "...", so 66 characters
            // are shown. A detail of 63 characters or fewer is shown whole.
            if (detail.length() > 63) {
                holder.mBinding.tvCon.setText(detail.substring(0, 63) + "...");
            } else {
                holder.mBinding.tvCon.setText(detail);
            }
        } else {
            holder.mBinding.tvCon.setText("");
        }
        holder.mBinding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read from the list at click time using the bind-time position. The
                // list therefore has to keep that index valid until the next rebind through
                // updateItem.
                mCallBack.btPop(mList.get(position).id, position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "title" extra is read back from tvTitle, so it carries the Tools.getTitleDate
                // output. The id goes under the key "ids".
                mContext.startActivity(new Intent(mContext, NoteDetailAc.class).putExtra("title", holder.mBinding.tvTitle.getText().toString()).putExtra("ids", mList.get(position).id).putExtra("type", type));

            }
        });
    }

    /**
     * This swaps the list reference, and every row is rebound so click handlers capture the new
     * positions.
     */
    public void updateItem(List<NoteBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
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
        void btPop(long id, int position);

        void imgBrows(List<String> imgUrls);
    }
}
