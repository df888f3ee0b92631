/*
 * Opens a detail screen for a tapped entry in the activity's history list, choosing the screen by
 * the item's goods name. Both branches pass the same extras: the item as serializable "user", the
 * source and type tags, and grabType as flag_pingjia. Both start for a result with request code 0
 * and the slide animation.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.b.RepairRequest;

class JieDanItemClickListener implements AdapterView.OnItemClickListener {
    final MineJieDanA activity;

    JieDanItemClickListener(MineJieDanA activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes historyList directly, so the adapter must show that list in the same
        // order.
        RepairRequest item = this.activity.historyList.get(position);
        // A goods name equal to the text "null" or empty routes to YuYing_FaRenWu. Any other name
        // goes to ReleaseTaskDetailHistory.
        if ((item.getGoodsName().equals("null")) || (item.getGoodsName().equals(""))) {
            Intent intent = new Intent(this.activity, YuYing_FaRenWu.class);
            intent.putExtra("what_from", "MineJiedan");
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", item);
            intent.putExtras(bundle);
            intent.putExtra("type_what", "minaFadan");
            intent.putExtra("flag_pingjia", this.activity.grabType);
            this.activity.startActivityForResult(intent, 0);
            this.activity.overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
            return;
        }
        Intent intent = new Intent(this.activity, ReleaseTaskDetailHistory.class);
        intent.putExtra("what_from", "MineJiedan");
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", item);
        intent.putExtras(bundle);
        intent.putExtra("type_what", "minaFadan");
        intent.putExtra("flag_pingjia", this.activity.grabType);
        this.activity.startActivityForResult(intent, 0);
        this.activity.overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
    }
}
