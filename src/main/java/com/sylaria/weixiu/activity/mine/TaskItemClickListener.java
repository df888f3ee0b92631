/*
 * Opens a detail screen for the tapped order from activity.itemList, choosing the screen by
 * whether the order has a goods name. Both branches pass the order as a serializable "user" extra
 * and the activity's role under two keys. Both also start the screen for a result with request
 * code 0 and apply the same slide animations.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.b.RepairRequest;

class TaskItemClickListener implements AdapterView.OnItemClickListener {

    TaskItemClickListener(MineFaDanA activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position indexes itemList directly, so itemList must hold the rows currently
        // displayed.
        RepairRequest item = activity.itemList.get(position);
        // Both the text "null" and the empty string count as no goods name and select the second
        // screen.
        if(!item.getGoodsName().equals("null")&&!item.getGoodsName().equals("")){
            Intent intent = new Intent(activity, ReleaseTaskDetailHistory.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", item);
            intent.putExtras(bundle);
            intent.putExtra("what_from", activity.role);
            intent.putExtra("flag_pingjia",activity.role);
            activity.startActivityForResult(intent, 0);
            activity.overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
        }else{
            Intent intent = new Intent(activity, YuYing_FaRenWu.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", item);
            intent.putExtras(bundle);
            intent.putExtra("what_from", activity.role);
            intent.putExtra("flag_pingjia",activity.role);
            activity.startActivityForResult(intent, 0);
            activity.overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
        }

    }

    final MineFaDanA activity;
}
