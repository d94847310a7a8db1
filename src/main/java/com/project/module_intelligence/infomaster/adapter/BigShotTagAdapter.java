/*
 * Shows a row of unit tags in which exactly one tag is marked after the first tap. The selected
 * flag is kept in each UnitsBean, so the caller's list always shows the current choice. A tap
 * clears every flag, sets the tapped bean, redraws all rows and then passes that bean to the
 * optional listener.
 */
package com.project.module_intelligence.infomaster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.intelligence.R;
import com.project.module_intelligence.infomaster.obj.BigShotTabObj;

import java.util.ArrayList;

public class BigShotTagAdapter extends  RecyclerView.Adapter{
    private Context context;
    private ArrayList<BigShotTabObj.UnitsBean> bigShotTagBeans;
    private BigShotTagAdapter.OnItemClickListener onClickListener;

    public BigShotTagAdapter(Context context, ArrayList<BigShotTabObj.UnitsBean> bigShotTagBeans) {
        this.context = context;
        this.bigShotTagBeans = bigShotTagBeans;
    }

    public void setOnItemClickListener(BigShotTagAdapter.OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.big_shot_tag_item,parent,false);
        return new BigShotTagAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BigShotTagAdapter.ViewHolder viewHolder = (BigShotTagAdapter.ViewHolder) holder;
        // Kept final so that the click handler below changes and reports this same bean.
        final BigShotTabObj.UnitsBean bigShotTagBean = bigShotTagBeans.get(position);
        viewHolder.tagTv.setText(bigShotTagBean.getUnit());
        viewHolder.tagTv.setSelected(bigShotTagBean.isSelect());
        viewHolder.tagTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For tags A (selected), B and C, tapping C sets all three to false, sets C to
                // true and rebinds every row, so A loses its highlight and C gains it; the
                // listener is called afterwards.
                resetData();
                bigShotTagBean.setSelect(true);
                notifyDataSetChanged();
                if(onClickListener !=null)
                    onClickListener.onClick(bigShotTagBean);
            }
        });
    }
    /**
     * Walks the whole list; a tap can only happen on a bound row, so the list is non-null here.
     */
    private void resetData() {
        for (int i = 0; i < bigShotTagBeans.size(); i++) {
            bigShotTagBeans.get(i).setSelect(false);
        }
    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no tag can be bound or tapped.
        return  bigShotTagBeans != null ?  bigShotTagBeans.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tagTv;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tagTv = itemView.findViewById(R.id.tagTv);

        }
    }
    public interface OnItemClickListener {
        void onClick(BigShotTabObj.UnitsBean bigShotTagBean);

    }
}
