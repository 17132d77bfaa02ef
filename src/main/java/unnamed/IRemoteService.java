/*
 * Declares an Android binder interface that exposes a version number and a session info result.
 */
package unnamed;

import android.os.IInterface;

public interface IRemoteService extends IInterface {
    public int getVersion();


    public ServiceResult getSessionInfo();

}
