package app.home.rows2;

import com.calvemex.android.newhome.model.SecondModelBean;

public class SecondModelTypeToken extends d.i.c.c.a_2<SecondModelBean.DataBean> {

    public final SecondLeftCallback secondLeftCallback;

    public SecondModelTypeToken(SecondLeftCallback secondLeftCallback) {
        super();
        this.secondLeftCallback = secondLeftCallback;
    }
}
