/*
 * Exposes a download manager across a process boundary by forwarding each AIDL call to the
 * LocalDownloadManager created with the stub. Parcelable AIDL types are converted to and from the
 * manager's own types through AidlConverter and NetworkTypeConverter on the way in or out. When
 * the manager field is null, queries answer with a fixed default (false, 0 or null) and commands
 * return without doing anything. Two calls, setNotify and getTaskStatus, go to the shared instance
 * from DownloadManagerFactory instead, so their state lives outside this stub's manager.
 */
package com.lorradex.download;

import android.os.RemoteException;

import com.lorradex.download.aidl.NetworkType;
import com.lorradex.download.aidl.NotificationAidl;
import com.lorradex.download.aidl.NotificationClickAidl;
import com.lorradex.download.aidl.ProcessAidlCallback;
import com.lorradex.core.DownloadAidlService;
import com.lorradex.core.DownloadManager;
import com.lorradex.core.DownloadManagerFactory;
import com.lorradex.meta.ClassInfo;
import com.lorradex.util.AidlConverter;
import com.lorradex.support.NetworkTypeConverter;

import java.util.List;

@ClassInfo(value = {0, 1, 266, 484})
public class DownloadServiceStub extends DownloadAidlService.ServiceStubBase {
    // Created once per stub and never reassigned, so every guarded method below works on this same
    // manager instance.
    public final DownloadManager manager = new LocalDownloadManager(true);
    public static final String TAG = "c";

    @Override
    public boolean isCompleted(int id) throws RemoteException {
        if (manager == null)return false;
        return manager.isCompleted(id);
    }

    // Key and value pass through unchanged; null is returned here only when no manager is present,
    // and otherwise the manager's own answer is returned.
    @Override
    public com.lorradex.model.DownloadInfo findTask(String key, String value) throws RemoteException {
        if (manager == null)return null;
        return manager.findTask(key, value);
    }

    @Override
    public boolean addTask(com.lorradex.model.DownloadInfo info) throws RemoteException {
        if (manager == null)return false;
        return manager.addTask(info);
    }

    // The short-circuit && returns false without touching the manager when it is null, which is
    // the same outcome the explicit guards in other methods give.
    @Override
    public boolean isRunning(int id) throws RemoteException {
        return manager != null && manager.isRunning(id);
    }

    @Override
    public void setTaskPriority(int id, int priority) throws RemoteException {
        if (manager == null)return;
        manager.setTaskPriority(id, priority);
    }

    @Override
    public void setAutoStart(int id, boolean autoStart) throws RemoteException {
        if (manager == null)return;
        manager.setAutoStart(id, autoStart);
    }

    @Override
    public void addUrls(List<String> urls) throws RemoteException {
        if (manager == null)return;
        manager.addUrls(urls);
    }

    @Override
    public void setTaskWindow(int taskId, int startMs, int endMs, long duration) throws RemoteException {
        if (manager == null)return;
        manager.setTaskWindow(taskId, startMs, endMs, duration);
    }

    @Override
    public void setTaskLimit(int taskId, long maxBytes) throws RemoteException {
        if (manager == null)return;
        manager.setTaskLimit(taskId, maxBytes);
    }

    // Forwards to the manager's setSilent, so setHidden(id, x) and setSilent(id, x) have the same
    // effect through this stub.
    @Override
    public void setHidden(int id, boolean hidden) throws RemoteException {
        if (manager == null)return;
        manager.setSilent(id, hidden);
    }

    @Override
    public void start(int id) throws RemoteException {
        if (manager == null)return;
        manager.start(id);
    }

    @Override
    public int getTaskCountByKey(String key, String value) throws RemoteException {
        if (manager == null)return 0;
        return manager.getTaskCountByKey(key, value);
    }

    @Override
    public void showNotification(int taskId, android.app.Notification notification) throws RemoteException {
        if (manager == null)return;
        manager.showNotification(taskId, notification);
    }

    @Override
    public void setTaskSlots(int taskId, int start, int end, int slots) throws RemoteException {
        if (manager == null)return;
        manager.setTaskSlots(taskId, start, end, slots);
    }

    // A missing manager reports progress 0, the same value a task that has not started could
    // report.
    @Override
    public int getProgress(int id) throws RemoteException {
        return manager==null?0:manager.getProgress(id);
    }

    @Override
    public com.lorradex.model.DownloadInfo getDownloadInfo(int id) throws RemoteException {
        return manager==null?null:manager.getDownloadInfo(id);
    }

    // List queries return null rather than an empty list when no manager exists, so callers must
    // check for null before iterating.
    @Override
    public List<com.lorradex.model.DownloadInfo> getTasksByName(String name) throws RemoteException {
        return manager==null?null:manager.getTasksByName(name);
    }

    // The binder callback is wrapped by AidlConverter.fromProcessCallback before registration, so
    // the manager receives the converted callback type rather than the AIDL interface.
    @Override
    public void addTaskEvent(ProcessAidlCallback callback) throws RemoteException {
        if (manager == null)return;
        manager.addTaskEvent(AidlConverter.fromProcessCallback(callback));
    }

    @Override
    public void removeUrls(List<String> urls) throws RemoteException {
        if (manager == null)return;
        manager.removeUrls(urls);
    }

    // Network settings arrive in two forms: type is the AIDL enum converted by
    // AidlConverter.fromNetworkType, while flags is a raw int decoded by
    // NetworkTypeConverter.fromValue; both converted values reach the manager in one call with
    // autoRetry and enableLog.
    @Override
    public void addTaskFull(int taskId, int priority, NetworkType type, int flags, boolean autoRetry, boolean enableLog) throws RemoteException {
        if (manager == null)return;
        manager.addTaskFull(taskId, priority, AidlConverter.fromNetworkType(type), NetworkTypeConverter.fromValue(flags), autoRetry,enableLog);
    }

    @Override
    public boolean isAnyActive() throws RemoteException {
        return manager!=null&&manager.isAnyActive();
    }

    @Override
    public List<com.lorradex.model.DownloadInfo> getAllTasks() throws RemoteException {
        return manager==null?null:manager.getAllTasks();
    }

    @Override
    public void setSilent(int id, boolean silent) throws RemoteException {
        if (manager == null)return;
        manager.setSilent(id, silent);
    }

    // The manager's result is converted to a FileProviderAidl so it can be returned over the
    // binder; the conversion runs only when a manager exists.
    @Override
    public com.lorradex.download.aidl.FileProviderAidl getTaskInfo(int taskId) throws RemoteException {

        return manager==null?null:AidlConverter.toFileProviderAidl(manager.getTaskInfo(taskId));
    }

    // Unlike the other commands, this goes to the factory's shared manager instead of the field
    // and has no null guard.
    @Override
    public void setNotify(int id, boolean notify) throws RemoteException {
        DownloadManagerFactory.getInstance().setNotify(id, notify);
    }

    @Override
    public void refreshAll() throws RemoteException {
        if (manager == null)return;
        manager.refreshAll();
    }

    @Override
    public List<com.lorradex.model.TaskItem2> getTaskRecords(int id) throws RemoteException {
        return manager==null?null:manager.getTaskRecords(id);
    }

    // Uses the same argument conversions as updateTaskConfig below; the two differ only in which
    // manager method receives them.
    @Override
    public void setTaskConfig(int taskId, int priority, NetworkType type, int flags, boolean enableLog) throws RemoteException {
        if (manager == null)return;
        manager.setTaskConfig(taskId, priority, AidlConverter.fromNetworkType(type), NetworkTypeConverter.fromValue(flags), enableLog);
    }

    @Override
    public void updateTaskConfig(int taskId, int priority, NetworkType type, int flags, boolean enableLog) throws RemoteException {
        if (manager == null)return;
        manager.updateTaskConfig(taskId, priority, AidlConverter.fromNetworkType(type), NetworkTypeConverter.fromValue(flags), enableLog);
    }

    @Override
    public boolean removeTask(com.lorradex.model.DownloadInfo info) throws RemoteException {
        return manager!=null&&manager.removeTask(info);
    }

    @Override
    public List<com.lorradex.model.DownloadInfo> getTasksByTag(String tag) throws RemoteException {
        return manager==null?null:manager.getTasksByTag(tag);
    }

    // Pairs with setTaskState: the manager's state is converted to NotificationAidl here and
    // converted back from it there.
    @Override
    public NotificationAidl getTaskState(int id) throws RemoteException {
        return manager==null?null:AidlConverter.toNotificationAidl(manager.getTaskState(id));
    }

    @Override
    public void setTaskRange(int id, int blockSize, long windowDuration) throws RemoteException {
        if (manager == null)return;
        manager.setTaskRange(id, blockSize, windowDuration);
    }

    @Override
    public void addTaskItem(com.lorradex.model.TaskItem2 item) throws RemoteException {
        if (manager == null)return;
        manager.addTaskItem(item);
    }

    @Override
    public boolean hasPendingWork() throws RemoteException {
        return manager!=null&&manager.hasPendingWork();
    }

    // The first argument to the manager is fixed to true and only the second comes from the
    // caller, so setGlobalFlag(false) calls manager.setGlobalFlag(true, false).
    @Override
    public void setGlobalFlag(boolean notify) throws RemoteException {
        if (manager == null)return;
        manager.setGlobalFlag(true, notify);
    }

    @Override
    public NotificationClickAidl getTaskDetail(int taskId) throws RemoteException {
        return manager==null?null:AidlConverter.toNotificationClickAidl(manager.getTaskDetail(taskId));
    }

    @Override
    public List<com.lorradex.model.DownloadInfo> getTasksByUrl(String url) throws RemoteException {
        return manager==null?null:manager.getTasksByUrl(url);
    }

    // Reads from the factory's shared instance, like setNotify, so no 0 fallback is applied here.
    @Override
    public int getTaskStatus(int taskId) throws RemoteException {
        return DownloadManagerFactory.getInstance().getTaskStatus(taskId);
    }

    @Override
    public void pause(int id) throws RemoteException {
        if (manager == null)return;
        manager.pause(id);
    }

    // TaskItem2 lists pass through unchanged here and in addTaskRecords, whereas the single
    // TaskRecord in addRecord is converted first.
    @Override
    public void setTaskRecords(int taskId, List<com.lorradex.model.TaskItem2> records) throws RemoteException {
        if (manager == null)return;
        manager.setTaskRecords(taskId, records);
    }

    @Override
    public void deleteTask(int taskId) throws RemoteException {
        if (manager == null)return;
        manager.deleteTask(taskId);
    }

    @Override
    public boolean isFinished(int id) throws RemoteException {
        return manager!=null&&manager.isFinished(id);
    }

    // The incoming NotificationAidl is converted by AidlConverter.fromNotificationAidl before the
    // manager sees it.
    @Override
    public void setTaskState(int taskId, NotificationAidl state) throws RemoteException {
        if (manager == null)return;
        manager.setTaskState(taskId, AidlConverter.fromNotificationAidl(state));
    }

    @Override
    public void clearAll() throws RemoteException {
        if (manager == null)return;
        manager.clearAll();
    }

    @Override
    public void resume(int id) throws RemoteException {
        if (manager == null)return;
        manager.resume(id);
    }

    @Override
    public void restartTask(int id) throws RemoteException {
        if (manager == null)return;
        manager.restartTask(id);
    }

    // Returns 0 when no manager exists, the same value a zero-size task would report.
    @Override
    public long getTaskSize(int taskId) throws RemoteException {
        return manager==null?0:manager.getTaskSize(taskId);
    }

    @Override
    public boolean isWaiting(int id) throws RemoteException {
        return manager!=null&&manager.isWaiting(id);
    }

    // The record is converted by AidlConverter.fromTaskRecord before it is handed to the manager.
    @Override
    public void addRecord(com.lorradex.model.TaskRecord record) throws RemoteException {
        if (manager == null)return;
        manager.addRecord(AidlConverter.fromTaskRecord(record));
    }

    @Override
    public void addTaskRecords(int taskId, List<com.lorradex.model.TaskItem2> records) throws RemoteException {
        if (manager == null)return;
        manager.addTaskRecords(taskId, records);
    }

    @Override
    public boolean isServiceReady() throws RemoteException {
        return manager!=null&&manager.isServiceReady();
    }

    // Like the other boolean status queries, a missing manager reads as false rather than as an
    // error.
    @Override
    public boolean isPending(int id) throws RemoteException {
        return manager!=null&&manager.isPending(id);
    }

    @Override
    public void cancelTask(int taskId) throws RemoteException {
        if (manager == null)return;
        manager.cancelTask(taskId);
    }

    @Override
    public List<com.lorradex.model.DownloadInfo> getTasksByGroup(String group) throws RemoteException {
        return manager==null?null:manager.getTasksByGroup(group);
    }


    // Follows the same null-when-no-manager rule as the other list queries, with the path passed
    // through unchanged.
    @Override
    public List<com.lorradex.model.DownloadInfo> getTasksByPath(String path) throws RemoteException {
        return manager==null?null:manager.getTasksByPath(path);
    }



}
