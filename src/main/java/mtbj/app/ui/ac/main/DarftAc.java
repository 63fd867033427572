/*
 * Shows the drafts kept in the local ObjectBox store for the user whose uid is saved in the "user"
 * preferences. The list is reloaded from the box on every resume. The adapter reports a row
 * through btPop, which records that row's id and position and opens a bottom pop. The pop's edit
 * and delete callbacks then act on those recorded values. Clean removes every loaded draft and
 * reloads.
 */
package mtbj.app.ui.ac.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.objectbox.Box;
import io.objectbox.query.Query;

import java.util.ArrayList;
import java.util.List;

import mtbj.app.R;
import mtbj.app.base.BaseActivity;
import mtbj.app.databinding.AcDarftBinding;
import mtbj.app.objectbox.NoteBean;
import mtbj.app.objectbox.NoteBean_;
import mtbj.app.objectbox.ObjectBox;
import mtbj.app.ui.ac.note.WriteEditNoteAc;
import mtbj.app.ui.adpter.NoteDarftListapter;
import mtbj.app.ui.pop.BtSelectPop1;
import mtbj.app.util.Tools;

public class DarftAc extends BaseActivity implements View.OnClickListener, NoteDarftListapter.NoteCallBack, BtSelectPop1.SelectTypeCallBack {

    AcDarftBinding mBinding;
    NoteDarftListapter noteListapter;

    Box<NoteBean> noteBeanBox;

    /**
     * Set by btPop and read by edit and delete, so the pop callbacks act on the row that opened
     * the pop.
     */
    private long id = 0;
    private int position = 0;

    private int pageIndex = 1;
    private SharedPreferences sp;

    /**
     * The same list object the adapter shows, so removing by index in delete keeps the list and
     * the adapter in step.
     */
    private List<NoteBean> noteBeanLists;

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding = (AcDarftBinding) getDataBinding();
        noteBeanBox= ObjectBox.get().boxFor(NoteBean.class);
        sp=getSharedPreferences("user", Context.MODE_PRIVATE);

        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvClean.setOnClickListener(this);
        noteBeanLists=new ArrayList<>();
    }


    @Override
    protected void onResume() {
        pageIndex=1;
        noteBeanLists.clear();
        // Reloading on each resume lets drafts saved or changed on other screens appear when the
        // user comes back.
        getList();
        super.onResume();
    }



    private void getList(){
        // Only drafts whose uid matches the one saved at login are shown.
        Query<NoteBean> query =  noteBeanBox.query().equal(NoteBean_.uid,sp.getString("uid","")).build();
        noteBeanLists= query.find();
        // The query is closed once find has copied the results into a list, which stays usable
        // afterwards.
        query.close();
        // A new adapter and layout manager are built from the fresh list on every call, including
        // after clean.
        noteListapter = new NoteDarftListapter(2,noteBeanLists,this, this);
        mBinding.rcy.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcy.setAdapter(noteListapter);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clean:
                clean();
                break;

        }
    }

    private void clean() {
        // Removes exactly the entities loaded by the last getList, then reloads so the screen
        // shows whatever is left.
        noteBeanBox.remove(noteBeanLists);
        Tools.showToast(this,"清空成功");
        getList();
    }





    @Override
    protected int getlayoutResID() {
        return R.layout.ac_darft;
    }


    @Override
    public void btPop(long id, int position) {
        this.id=id;
        this.position=position;
        BtSelectPop1 btSelectPop1=new BtSelectPop1(1,this,this);
        btSelectPop1.show(mBinding.rcy);
    }
    @Override
    public void huifu() {

    }

    @Override
    public void imgBrows(List<String> imgUrl) {
        startActivity(new Intent(this, ViewPagerPicActivity.class).putStringArrayListExtra("imgs", (ArrayList<String>) imgUrl));

    }


    @Override
    public void edit() {
        startActivity(new Intent(this, WriteEditNoteAc.class).putExtra("type",2).putExtra("ids", id));
        finish();
    }

    @Override
    public void deletes() {

    }

    @Override
    public void delete() {
        // The box is keyed by id, while the list and adapter are keyed by position. Both come from
        // btPop.
        noteBeanBox.remove(id);
        noteBeanLists.remove(position);
        noteListapter.notifyItemRemoved(position);
        // Rows after the removed one shift up, so they are rebound to keep their positions
        // current. With 5 rows and position 1 removed, the list holds 4 and rows 1 to 3 are
        // refreshed.
        noteListapter.notifyItemRangeChanged(position, noteBeanLists.size() - position);
        Tools.showToast(this,"删除成功");
    }


}
