/*
 * Callback that receives the position and view of a teacher click.
 */
package com.bokecc.livemodule.live;

import android.view.View;

public interface DWLiveTeacherListener {
    void teacherClick(int pos,View v);
}
