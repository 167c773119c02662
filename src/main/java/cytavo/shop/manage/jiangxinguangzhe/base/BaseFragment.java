/*
 * Base fragment that caches its host activity in mActivity when attached; the field is null until
 * onAttach has run.
 */
package cytavo.shop.manage.jiangxinguangzhe.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }
}
