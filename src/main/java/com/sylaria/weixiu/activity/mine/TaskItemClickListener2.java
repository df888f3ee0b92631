package com.sylaria.weixiu.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.b.RepairRequest;

class TaskItemClickListener2 implements AdapterView.OnItemClickListener {
    final MineJieDanA activity;

    TaskItemClickListener2(MineJieDanA activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        RepairRequest localRepairRequest = (RepairRequest) this.activity.historyList.get(paramInt);
        if ((localRepairRequest.getType().equals("null")) || (localRepairRequest.getType().equals(""))) {
            Intent localIntent3 = new Intent(this.activity, YuYing_FaRenWu.class);
            localIntent3.putExtra("what_from", "MineJiedan");
            Bundle localBundle3 = new Bundle();
            localBundle3.putSerializable("user", localRepairRequest);
            localIntent3.putExtras(localBundle3);
            localIntent3.putExtra("type_what", "minaFadan");
            localIntent3.putExtra("flag_pingjia", this.activity.grabType);
            this.activity.startActivityForResult(localIntent3, 0);
            this.activity.overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
            return;
        }
        Intent localIntent2 = new Intent(this.activity, ReleaseTaskDetailHistory.class);
        localIntent2.putExtra("what_from", "MineJiedan");
        Bundle localBundle2 = new Bundle();
        localBundle2.putSerializable("user", localRepairRequest);
        localIntent2.putExtras(localBundle2);
        localIntent2.putExtra("type_what", "minaFadan");
        localIntent2.putExtra("flag_pingjia", this.activity.grabType);
        this.activity.startActivityForResult(localIntent2, 0);
        this.activity.overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
    }
}
