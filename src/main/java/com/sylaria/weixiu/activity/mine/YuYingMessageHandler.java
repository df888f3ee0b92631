/*
 * Main-thread handler for the order detail screen. It receives the codes that background loaders
 * send after storing a result on the activity. Codes 5 and 6 fill in poster and taker details, 8
 * checks whether the user may take the order, 9 reports the accept reply, and 100 and 101 open the
 * rating screen. Each case reads fields set by its sender, so the sender must store them before
 * sending.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylaria.weixiu.R;

class YuYingMessageHandler extends Handler {
    final YuYing_FaRenWu activity;

    YuYingMessageHandler(YuYing_FaRenWu yuYing_FaRenWu) {
        this.activity = yuYing_FaRenWu;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 5:
                // courierInfo comes from LoadCustomerRunnable, which looks it up by sessionId.
                this.activity.tv_fadanren_name.setText(this.activity.courierInfo.getName());
                this.activity.tv_fadanren_phone.setText(this.activity.courierInfo.getPhone());
                return;
            case 6:
                this.activity.tv_danren_name.setText(this.activity.courierDetail.getName());
                this.activity.tv_danren_phone.setText(this.activity.courierDetail.getPhone());
                // location is stored as "latitude,longitude"
                String[] temp=this.activity.courierDetail.getWeizhi().split("\\,");
                if(temp!=null){
                    try{
                    // If the string has no second part or a value is not a number, the exception
                    // is swallowed and jiedanZuobiao1 and jiedanZuobiao2 keep their earlier
                    // values.
                    this.activity.jiedanZuobiao1=Double.valueOf(temp[0]);
                    this.activity.jiedanZuobiao2=Double.valueOf(temp[1]);
                    }catch(Exception e){}
                }
                return;
            case 8:
                // The checks run in this order. A state other than "T" sends the user to
                // ApplyCourierA1. Otherwise, a userId equal to sessionId is refused. Any remaining
                // case runs wuliuRunnable on a new thread.
                if (!this.activity.state.equals("T")) {
                    Toast.makeText(this.activity.getApplicationContext(), "你不是自由维修人了，无法接单！申请自由维修人,马上赚钱", Toast.LENGTH_LONG).show();
                    Intent intent=new Intent(this.activity,ApplyCourierA1.class);
                    this.activity.startActivity(intent);
                } else if (this.activity.userId.equals(this.activity.sessionId)) {
                    Toast.makeText(this.activity, "您不能接自己的单！", Toast.LENGTH_SHORT).show();
                } else {
                    new Thread(this.activity.wuliuRunnable).start();
                }
                return;
            case 9:
                if (this.activity.commonHelper.getResult().equals("S")) {

                    Intent intent = new Intent();
                    // Result code 4 is returned to the calling screen before finish. The toast
                    // uses the application context, so it still shows after the activity closes.
                    this.activity.setResult(4, intent);
                    this.activity.finish();
                    Toast.makeText(this.activity.getApplicationContext(), "接单成功！", Toast.LENGTH_LONG).show();
                } else if (this.activity.commonHelper.getResult().equals("Y")) {
                    // A "Y" reply shows the server's own message text and keeps the screen open.
                    Toast.makeText(this.activity.getApplicationContext(), this.activity.commonHelper.getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this.activity.getApplicationContext(), "接单失败！", Toast.LENGTH_LONG).show();
                }
                return;
            case 100:
                if (this.activity.commonHelper.getResult().equals("S")) {
                    // Only an "S" reply opens the rating screen. pingjiaFlag is passed unchanged,
                    // and this activity then finishes.
                    this.activity.danren = this.activity.sessionId;
                    this.activity.jiedanren = this.activity.courierDetail.getPhone();
                    Intent intent = new Intent(this.activity, Pingjia.class);
                    intent.putExtra("biaoji", this.activity.pingjiaFlag);
                    intent.putExtra("id", this.activity.id);
                    intent.putExtra("fadanren", this.activity.danren);
                    intent.putExtra("jiedanren", this.activity.jiedanren);
                    this.activity.startActivityForResult(intent, 12);
                    this.activity.overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                    this.activity.finish();
                }
                return;
            case 101:
                // Unlike case 100, this case does not check commonHelper. It appends "J" to the
                // flag, so "A" becomes "AJ", takes the phone from courierInfo and keeps this
                // activity open.
                this.activity.danren = this.activity.sessionId;
                this.activity.jiedanren = this.activity.courierInfo.getPhone();
                Intent intent2 = new Intent(this.activity, Pingjia.class);
                intent2.putExtra("biaoji", this.activity.pingjiaFlag + "J");
                intent2.putExtra("id", this.activity.id);
                intent2.putExtra("fadanren", this.activity.danren);
                intent2.putExtra("jiedanren", this.activity.jiedanren);
                this.activity.startActivityForResult(intent2, 12);
                this.activity.overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                return;
            default:
        }
    }
}
