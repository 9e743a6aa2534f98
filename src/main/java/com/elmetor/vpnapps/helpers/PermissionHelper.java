package com.elmetor.vpnapps.helpers;

import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.elmetor.vpnapps.R;
import com.elmetor.vpnapps.interfaces.PermissionHelperListener;
import com.elmetor.vpnapps.interfaces.PermissionHelperMultipleListener;

import java.util.ArrayList;

/**
 * Wraps the Activity Result permission contracts for one activity. Results come back through
 * whichever listener the most recent request stored.
 */
public class PermissionHelper {

    private final AppCompatActivity activity;
    private PermissionHelperListener permissionHelperListener;
    private PermissionHelperMultipleListener permissionHelperMultipleListener;
    /**
     * These lists belong to the helper instance and are only used by the multiple-permission
     * path, which clears them at the start of each request.
     */
    private ArrayList<String> deniedPermission = new ArrayList<>();
    private ArrayList<String> grantedPermission = new ArrayList<>();

    public PermissionHelper(AppCompatActivity activity) {
        deniedPermission.clear();
        grantedPermission.clear();
        this.activity = activity;
    }

    public PermissionHelper(AppCompatActivity activity, PermissionHelperListener permissionHelperListener){
        this.activity = activity;
        this.permissionHelperListener = permissionHelperListener;
    }

    /**
     * Request a single permission.
     *
     * @param permission String permission you want to request
     */
    public void requestPermission(String permission){
        // An already-granted permission calls back at once, without a system prompt.
        if (isPermissionGranted(permission))
            permissionHelperListener.onPermissionGranted(permission);
        else
            permissionsLauncher(permission);
    }

    /**
     * @param permission         String permission you want to request
     * @param permissionListener Callback for the request
     */
    public void requestPermission(String permission, PermissionHelperListener permissionListener) {
        // Stored because the launcher's result callback reads the field, not this parameter.
        permissionHelperListener = permissionListener;

        if (isPermissionGranted(permission))
            permissionListener.onPermissionGranted(permission);
        else
            permissionsLauncher(permission);
    }

    /**
     * @param permissionListener callback
     * @param permission         permissions you want to request
     */
    public void requestPermission(PermissionHelperMultipleListener permissionListener, String... permission) {
        this.permissionHelperMultipleListener = permissionListener;
        deniedPermission.clear();
        grantedPermission.clear();
        // Sorts each requested permission by its current state; only the denied ones go to the
        // system prompt.
        for (String value : permission) {
            if(!isPermissionGranted(value)){
                deniedPermission.add(value);
            }else {
                grantedPermission.add(value);
            }
        }

        // When nothing is denied, the callback fires synchronously with the granted list and no
        // prompt opens.
        if(deniedPermission.size() == 0){
            permissionListener.onPermissionGranted(grantedPermission.toArray(new String[0]));
        }else {
            permissionsLauncherMultiple();
        }
    }

    /**
     * Adapter for multiple permissions
     */
    private void permissionsLauncherMultiple(){
        // Snapshot taken before launch, because the callback below removes entries from
        // deniedPermission.
        final String[] permission = deniedPermission.toArray(new String[0]);
        activity.getActivityResultRegistry().register("PermissionHelper.multiple", new ActivityResultContracts.RequestMultiplePermissions(), grantResults -> {
                    // Only keys still listed as denied are updated; a missing or false result
                    // leaves the permission denied.
                    for (String key: grantResults.keySet()) {
                        if(deniedPermission.contains(key)){
                            if(grantResults.get(key) != null &&
                                    Boolean.TRUE.equals(grantResults.get(key))){
                                grantedPermission.add(key);
                                deniedPermission.remove(key);
                            }
                        }
                    }

                    // Success needs every requested permission granted; otherwise the listener
                    // receives only the ones still denied.
                    if(deniedPermission.size() == 0){
                        permissionHelperMultipleListener.onPermissionGranted(grantedPermission.toArray(new String[0]));
                    }else {
                        permissionHelperMultipleListener.onPermissionDenied(deniedPermission.toArray(new String[0]));
                    }
        }).launch(permission);
    }

    /**
     * Adapter for single permission
     * @param permission single permission
     */
    private void permissionsLauncher(final String permission) {

        // Each call registers the launcher in the activity's result registry under one key, which
        // works after the activity has started too; the newest callback replaces the one before.
        activity.getActivityResultRegistry().register("PermissionHelper.single", new ActivityResultContracts.RequestPermission(), isGranted -> {
                    if (isGranted) {
                        // The toast shows the raw permission string followed by the localized
                        // status text.
                        Toast.makeText(activity, permission + " " + activity.getString(R.string.permission_granted), Toast.LENGTH_SHORT).show();
                        permissionHelperListener.onPermissionGranted(permission);
                    } else {
                        Toast.makeText(activity, permission + " " + activity.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                        permissionHelperListener.onPermissionDenied(permission);
                    }
        }).launch(permission);
    }

    /**
     * Check permission is already granted ot not
     * @param permission String permission that needs granting
     * @return true if granted
     */
    private boolean isPermissionGranted(String permission) {
        return ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * If user denies a  permission, this method triggers with true
     * The best place to show a rationale window to describe why you need permission
     *
     * @param permission String permission that needs granting
     * @return true whenever a rationale window should appear
     */
    private boolean requestRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

}
