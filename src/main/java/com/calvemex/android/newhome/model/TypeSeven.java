/*
 * Wraps a list of Content.DataBean.WidgetsBean items in a public field with a getter.
 */
package com.calvemex.android.newhome.model;

import com.calvemex.android.model.Content;

import java.util.List;

public class TypeSeven {

    public List<Content.DataBean.WidgetsBean> getWidgetsBeanList() {
        return widgetsBeanList;
    }

    public List<Content.DataBean.WidgetsBean> widgetsBeanList;
}
