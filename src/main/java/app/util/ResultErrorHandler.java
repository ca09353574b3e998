package app.util;

import com.bravofen.audit.R;

import app.audit.filter.DismissListener;
import app.callbacks.BaseActivity;
import B5.b_2;
import D5.a_2;

public final class ResultErrorHandler implements a_2 {

    public final BaseActivity host;

    public ResultErrorHandler(BaseActivity activity) {
        this.host = activity;
    }

    @Override
    public void a(b_2 error) {
        if(IntentUtils.mode == 0 && error.c() == 11){
            DialogHelper.showTwoButtonDialog(host, 2131689472, R.string.location_permission_required_header,R.string.location_permission_required_msg_none, new DismissListener(6),null);
        }
    }
}
