/*
 * Contract for a group's child: it holds its group and receives the results the group forwards.
 */
package vn.torratro.android.common.activity.group;

import android.content.Intent;

public interface IChild {
	public BaseActivityGroup getGroup();

	public void onChildResult(int requestCode, int resultCode, Intent data);

	public void setGroup(BaseActivityGroup group);
}
