/*
 * Runs one Google Drive sync pass as a started service: onCreate starts a download of the newest
 * file in the Drive app-data folder, then a merge of the local and remote backups, then an upload
 * when the remote copy needs updating. Each step does its work on a new background thread and
 * reports by posting a message to messageHandler, which shows debug toasts on the main thread and
 * starts the next step, so the steps run one after another. Every path ends with
 * MSG_BACKUP_FINISHED, which broadcasts the result stored through AppPrefs.setLastSyncResult and
 * stops the service; onDestroy then clears AppPrefs.syncRunning and saves mergeResult.
 */
package walking.weightloss.walk.tracker.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.google.api.client.googleapis.b.a.b.a.d;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpResponse;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.google.api.services.drive.model.ParentReference;

import java.util.ArrayList;
import java.util.List;

import walking.weightloss.walk.tracker.config.AppConfig;
import walking.weightloss.walk.tracker.data.drive.BackupFileHelper;
import walking.weightloss.walk.tracker.data.drive.DriveClientFactory;
import walking.weightloss.walk.tracker.merge.BackupMerger;
import walking.weightloss.walk.tracker.utils.AppPrefs;
import walking.weightloss.walk.tracker.utils.ErrorReporter;
import unnamed.MessageHelper;
import walking.weightloss.walk.tracker.utils.FileUtils;
import walking.weightloss.walk.tracker.utils.NetworkChecker;
import walking.weightloss.walk.tracker.utils.PathHelper;

public class DriveSyncService extends Service
{
	
	/**
	 * Message codes handled by the switch in messageHandler; each value selects exactly one case,
	 * so the codes must stay distinct.
	 */
	private final int MSG_BACKUP_FINISHED = 0;
	private final int MSG_MERGE_SUCCESS = 1;
	private final int MSG_MERGE_FAILED = 2;
	private final int MSG_DOWNLOAD_SUCCESS = 3;
	private final int MSG_DOWNLOAD_FAILED = 4;
	private final int MSG_NO_REMOTE_FILE = 5;
	private final int MSG_UPLOAD_START = 6;
	private final int MSG_UPLOAD_SUCCESS = 7;
	private final int MSG_UPLOAD_FAILED = 8;
	private final int MSG_START_MERGE = 9;
	private final int MSG_START_UPLOAD = 10;
	private final int MSG_NO_UPLOAD_NEEDED = 11;
	
	/**
	 * Copied from AppConfig.debugMode in onCreate; when true, the steps show toasts and post the
	 * progress messages that exist only for display.
	 */
	private boolean debugEnabled = false;
	/**
	 * An empty string means there is no usable account; the download and upload steps then skip
	 * all Drive calls, and catching d resets it to empty.
	 */
	private String accountName = "";
	private GoogleAccountCredential credential;
	/**
	 * The merger from the last merge; onDestroy saves it through AppPrefs.setMergeResult, and
	 * every failed merge sets it back to null.
	 */
	private BackupMerger mergeResult = null;
	
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		
		debugEnabled = AppConfig.debugMode;
		
		// The flag is raised before any other work so that it covers the whole pass, and onDestroy
		// lowers it again.
		AppPrefs.syncRunning = true;
		
		AppPrefs.init(this);
		accountName = AppPrefs.getAccountName(this);
		
		// The download is the first step; it leads to MSG_START_MERGE or MSG_BACKUP_FINISHED, and
		// the later steps follow from those messages.
		downloadFromDrive();
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		AppPrefs.syncRunning = false;
		AppPrefs.setMergeResult(this, mergeResult);
	}
	
	/**
	 * Builds the OAuth2 credential on first use and reuses it afterwards; uploadBackup reads the
	 * field directly, relying on this call in its own listing step.
	 */
	private GoogleAccountCredential getCredential()
	{
		if (credential == null)
		{
			List<String> scopes = new ArrayList<>();
			// The drive.appdata scope matches the "'appdata' in parents" queries and the appdata
			// parent given to uploaded files.
			scopes.add("https://www.googleapis.com/auth/drive.appdata");
			scopes.add("https://www.googleapis.com/auth/plus.login");
			
			credential = GoogleAccountCredential.usingOAuth2(
					this, scopes);
		}
		
		return credential;
	}
	
	public void downloadFromDrive()
	{
		if (debugEnabled)
		{
			Toast.makeText(this, "开始自动备份 ", Toast.LENGTH_SHORT).show();
		}
		
		Thread thread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					boolean success = true;
					
					// When there is no network or no account, success stays true and the merge
					// step still runs, without any Drive data.
					if (NetworkChecker.isNetworkAvailable(DriveSyncService.this) &&
							DriveClientFactory.isAccountSet(DriveSyncService.this))
					{
						if (!accountName.equals(""))
						{
							try
							{
								Drive.Files.List request;
								FileList result;
								List<File> items;
								boolean needNextPagesRequest = true;
								
								Drive drive = DriveClientFactory.createDrive(getCredential(),
										DriveSyncService.this, accountName);
								
								request = drive.files().list();
								request.setQ("'appdata' in parents");
								
								File mostRecentFile = null;
								
								// Pages through the listing while the next page token is
								// non-empty, keeping the file with the greatest value of a() on
								// its modified date.
								do
								{
									result = request.execute();
									if (result != null)
									{
										items = result.getItems();
										
										for (File item: items)
										{
											// The first item seeds the search, so one file is
											// enough to give a result.
											if (mostRecentFile == null)
											{
												mostRecentFile = item;
											}
											
											mostRecentFile = mostRecentFile.getModifiedDate().a() <
													item.getModifiedDate().a()
													? item : mostRecentFile;
										}
										request.setPageToken(result.getNextPageToken());
									} else
									{
										// A null page ends the loop and clears the flag, which
										// later marks the listing as failed rather than empty.
										needNextPagesRequest = false;
									}
								}
								while (needNextPagesRequest &&
										request.getPageToken() != null &&
										request.getPageToken().length() > 0);
								
								// After listing, three outcomes are possible: a newest file to
								// download, a failed listing (flag false) that fails the step, or
								// an empty folder (flag true) that keeps success true and goes on
								// to merge.
								if (mostRecentFile != null)
								{
									drive = DriveClientFactory.createDrive(getCredential(),
											DriveSyncService.this, accountName);
									
									GenericUrl generic = new GenericUrl(mostRecentFile.getDownloadUrl());
									
									HttpResponse response = drive.getRequestFactory()
											.a(generic)
											.p();
									
									String content = DriveClientFactory.readAsString(
											DriveSyncService.this, response.g());
									
									// The download counts as a success only when the text read
									// from the response is non-empty.
									if (content.length() > 0)
									{
										success = true;
										
										if (debugEnabled)
										{
											messageHandler.sendEmptyMessage(MSG_DOWNLOAD_SUCCESS);
										}
									} else
									{
										success = false;
										
										MessageHelper.logEvent(DriveSyncService.this, "googledrive", "下载文件", "下载失败", null);
										
										if (debugEnabled)
										{
											messageHandler.sendEmptyMessage(MSG_DOWNLOAD_FAILED);
										}
									}
								} else
								{
									if (!needNextPagesRequest)
									{
										success = false;
										
										MessageHelper.logEvent(DriveSyncService.this, "googledrive", "下载文件", "获取文件列表失败", null);
										
										if (debugEnabled)
										{
											messageHandler.sendEmptyMessage(MSG_DOWNLOAD_FAILED);
										}
									} else
									{
										if (debugEnabled)
										{
											messageHandler.sendEmptyMessage(MSG_NO_REMOTE_FILE);
										}
									}
								}
							} catch (d e)
							{
								// Catching d fails the step and clears the stored and in-memory
								// account names, so later passes skip Drive until an account is
								// set again.
								success = false;
								
								MessageHelper.logEvent(DriveSyncService.this, "googledrive", "下载文件", "认证失败", null);
								
								if (debugEnabled)
								{
									messageHandler.sendEmptyMessage(MSG_UPLOAD_FAILED);
								}
								
								AppPrefs.setAccountName(DriveSyncService.this, "");
								accountName = "";
								
								ErrorReporter.getInstance().report(
										DriveSyncService.this, e);
							}
						}
					}
					
					// Success goes on to the merge; failure stores -1 as the sync result and ends
					// the pass without merging.
					if (success)
					{
						messageHandler.sendEmptyMessage(MSG_START_MERGE);
					} else
					{
						AppPrefs.setLastSyncResult(DriveSyncService.this, -1L);
						messageHandler.sendEmptyMessage(MSG_BACKUP_FINISHED);
					}
				} catch (Exception | Error e)
				{
					// Any other exception or error still stores -1 and posts MSG_BACKUP_FINISHED,
					// so the service stops.
					AppPrefs.setLastSyncResult(DriveSyncService.this, -1L);
					
					ErrorReporter.getInstance().report(DriveSyncService.this, e);
					
					messageHandler.sendEmptyMessage(MSG_BACKUP_FINISHED);
				}
			}
		});
		
		thread.start();
	}
	
	/**
	 * The lock covers only creating and starting the worker thread; the merge itself runs on the
	 * new thread.
	 */
	private synchronized void mergeData()
	{
		if (debugEnabled)
		{
			Toast.makeText(this, "开始自动合并", Toast.LENGTH_SHORT).show();
		}
		
		Thread thread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
				String mergedBackupFilePath = BackupFileHelper.getBackupPath(DriveSyncService.this);
				
				java.io.File mergedBackupFile = new java.io.File(mergedBackupFilePath);
				
				// The old merged file is deleted first, so the exists check further down reflects
				// only what this run's importBackup wrote.
				if (mergedBackupFile.exists())
				{
					mergedBackupFile.delete();
				}
				
				// The local database, compared through BackupMerger, is checked against the
				// downloaded Drive database to decide which side is out of date.
				BackupFileHelper.CompareResult compareResult =
						BackupFileHelper.compare(
								BackupMerger.compare(DriveSyncService.this,
										BackupFileHelper.getDatabasePath(DriveSyncService.this)),
								BackupMerger.getDriveDbPath(DriveSyncService.this));
				
				boolean remoteNeedsUpdate = compareResult.remoteNeedsUpdate;//远端需要更新
				boolean localNeedsUpdate = compareResult.localNeedsUpdate;//本地需要更新
				
				mergeResult = compareResult.merger;
				
				// The merged backup file is written only when at least one side needs an update.
				if (remoteNeedsUpdate || localNeedsUpdate)
				{
					compareResult.merger.importBackup(DriveSyncService.this, mergedBackupFilePath);
				}
				
				boolean success = true;
				
				mergedBackupFile = new java.io.File(mergedBackupFilePath);
				if (mergedBackupFile.exists())
				{
					// The local data is restored from the merged file only when the local side is
					// out of date; a remote-only update keeps the file for uploadBackup.
					if (localNeedsUpdate)
					{
						if (BackupMerger.restore(DriveSyncService.this, mergedBackupFilePath))
						{
							if (debugEnabled)
							{
								messageHandler.sendEmptyMessage(MSG_MERGE_SUCCESS);
							}
						} else
						{
							// When the restore fails, the touch file in the log directory is
							// removed and the merged file is copied to sync.log.
							success = false;
							String syncLogDir = PathHelper.getLogDir(DriveSyncService.this);
							
							java.io.File syncTouchFile = new java.io.File(syncLogDir, "/sync.touch");
							
							if (syncTouchFile.exists())
							{
								syncTouchFile.delete();
							}
							
							FileUtils.copy(mergedBackupFile, new java.io.File(syncLogDir + "/sync.log"));
						}
					}
				} else
				{
					// A missing merged file fails the merge only when an import was expected; with
					// nothing to update, the pass counts as a success.
					if (remoteNeedsUpdate || localNeedsUpdate)
					{
						success = false;
					}
				}
				
				// The database file from getDatabasePath is deleted whether the merge succeeded or
				// not.
				java.io.File databaseFile = new java.io.File(BackupFileHelper.getDatabasePath(DriveSyncService.this));
				
				if (databaseFile.exists())
				{
					databaseFile.delete();
				}
				
				// Example: remote needs an update, local does not, and the import wrote the file;
				// restore is skipped, success stays true, and the upload starts. If local also
				// needs an update and restore fails, the pass ends with -1 and no upload.
				if (success && remoteNeedsUpdate)
				{
					messageHandler.sendEmptyMessage(MSG_START_UPLOAD);
				} else if (success)
				{
					if (debugEnabled)
					{
						messageHandler.sendEmptyMessage(MSG_NO_UPLOAD_NEEDED);
					}
					
					AppPrefs.setLastSyncResult(DriveSyncService.this, System.currentTimeMillis());
					messageHandler.sendEmptyMessage(MSG_BACKUP_FINISHED);
				} else
				{
					if (debugEnabled)
					{
						messageHandler.sendEmptyMessage(MSG_MERGE_FAILED);
					}
					
					// The logged label names which sides still needed an update when the merge
					// failed.
					MessageHelper.logEvent(DriveSyncService.this, "googledrive", "合并数据", "合并失败" +
							(localNeedsUpdate ? "本地需要更新" : "") + ", " +
							(remoteNeedsUpdate ? "drive需要更新" : ""), null);
					
					AppPrefs.setLastSyncResult(DriveSyncService.this, -1L);
					
					mergeResult = null;
					
					messageHandler.sendEmptyMessage(MSG_BACKUP_FINISHED);
				}
				} catch (Exception | Error e)
				{
					// A throw anywhere in the merge discards the merger, so onDestroy saves null.
					mergeResult = null;
					AppPrefs.setLastSyncResult(DriveSyncService.this, -1L);
					ErrorReporter.getInstance().report(DriveSyncService.this, e);
					messageHandler.sendEmptyMessage(MSG_BACKUP_FINISHED);
				}
			}
		});
		
		thread.start();
	}
	
	/**
	 * Like mergeData, the lock only guards starting the thread.
	 */
	private synchronized void uploadBackup()
	{
		if (debugEnabled)
		{
			Toast.makeText(this, "开始上传自动备份至googledrive", Toast.LENGTH_SHORT).show();
		}
		
		Thread thread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					boolean success = true;
					
					if (NetworkChecker.isNetworkAvailable(DriveSyncService.this) && DriveClientFactory.isAccountSet(DriveSyncService.this))
					{
						if (!accountName.equals(""))
						{
							try
							{
								Drive.Files.List request;
								FileList result;
								List<File> items;
								
								Drive drive = DriveClientFactory.createDrive(getCredential(),
										DriveSyncService.this, accountName);
								
								request = drive.files().list();
								request.setQ("'appdata' in parents");
								
								boolean needNextPagesRequest = true;
								String backedfileId = "";
								
								// The listing looks for a file whose description is set; insert
								// always sets one, so a file this step created earlier is found
								// and updated instead of duplicated.
								do
								{
									result = request.execute();
									if (result != null)
									{
										items = result.getItems();
										
										for (File file : items)
										{
											if (file.getDescription() != null)
											{
												backedfileId = file.getId();
												// The break leaves only the current page's loop; the
												// page token is still advanced, so later pages are
												// scanned as well.
												break;
											}
										}
										request.setPageToken(result.getNextPageToken());
									} else
									{
										needNextPagesRequest = false;
									}
								}
								while (needNextPagesRequest && request.getPageToken() != null &&
										request.getPageToken().length() > 0);
								
								// The flag is still true only when every page was listed; a null
								// page fails the upload without touching Drive.
								if (needNextPagesRequest)
								{
									java.io.File fileContent = new java.io.File(BackupFileHelper.getBackupPath(DriveSyncService.this));
									
									FileContent mediaContent = new FileContent("*/*", fileContent);
									
									// With no matching file, a new one is inserted into appdata;
									// otherwise the existing file's metadata is fetched and sent
									// back with the new content.
									if (backedfileId.equals(""))//无文件上传
									{
										File body = new File();
										
										body.setTitle("GoogleDrive.WalkPlan");
										
										// The description records the device model and OS release,
										// and it is the marker that the listing checks for.
										body.setDescription(Build.MODEL + ",OS v" + Build.VERSION.RELEASE);
										
										List<ParentReference> parentReferences = new ArrayList<>();
										ParentReference parent = new ParentReference();
										parent.setId("appdata");
										parentReferences.add(parent);
										body.setParents(parentReferences);
										body.setMimeType("*/*");
										
										// This reuses the credential field set by getCredential in
										// the listing step above, with the account name read from
										// AppPrefs again.
										drive = DriveClientFactory.createDrive(credential, DriveSyncService.this, AppPrefs.getAccountName(DriveSyncService.this));
										File file = drive.files().insert(body, mediaContent).execute();
										
										if (file == null)
										{
											success = false;
											
											MessageHelper.logEvent(DriveSyncService.this, "googledrive", "上传文件", "新文件失败", null);
										} else
										{
											success = true;
											
											MessageHelper.logEvent(DriveSyncService.this, "googledrive", "上传文件", "新文件成功", null);
										}
										
										if (debugEnabled)
										{
											if (file == null)
											{
												messageHandler.sendEmptyMessage(MSG_UPLOAD_FAILED);
											} else
											{
												messageHandler.sendEmptyMessage(MSG_UPLOAD_SUCCESS);
											}
										}
									} else
									{
										drive = DriveClientFactory.createDrive(credential, DriveSyncService.this, accountName);
										// A null from get fails the upload without sending any
										// content.
										File file = drive.files().get(backedfileId).execute();
										
										if (file != null)
										{
											drive = DriveClientFactory.createDrive(credential, DriveSyncService.this, accountName);
											file = drive.files().update(backedfileId, file, mediaContent).execute();
											
											if (file == null)
											{
												success = false;
												
												MessageHelper.logEvent(DriveSyncService.this, "googledrive", "上传文件", "更新文件失败", null);
											} else
											{
												success = true;
												
												MessageHelper.logEvent(DriveSyncService.this, "googledrive", "上传文件", "更新文件成功", null);
											}
											
											if (debugEnabled)
											{
												if (file == null)
												{
													messageHandler.sendEmptyMessage(MSG_UPLOAD_FAILED);
												} else
												{
													messageHandler.sendEmptyMessage(MSG_UPLOAD_SUCCESS);
												}
											}
										} else
										{
											success = false;
											
											MessageHelper.logEvent(DriveSyncService.this, "googledrive", "上传文件", "获取文件id失败", null);
											
											if (debugEnabled)
											{
												messageHandler.sendEmptyMessage(MSG_UPLOAD_FAILED);
											}
										}
									}
								} else
								{
									success = false;
									
									MessageHelper.logEvent(DriveSyncService.this, "googledrive", "上传文件", "获取文件列表失败", null);
									
									if (debugEnabled)
									{
										messageHandler.sendEmptyMessage(MSG_UPLOAD_FAILED);
									}
								}
							} catch (d e)
							{
								success = false;
								
								MessageHelper.logEvent(DriveSyncService.this, "googledrive", "上传文件", "认证失败", null);
								
								if (debugEnabled)
								{
									messageHandler.sendEmptyMessage(MSG_UPLOAD_FAILED);
								}
								
								AppPrefs.setAccountName(DriveSyncService.this, "");
								accountName = "";
								ErrorReporter.getInstance().report(DriveSyncService.this, e);
							}
						}
					}
					
					// The cached backup file is deleted on every path that gets past the listing,
					// including failed uploads.
					java.io.File cacheBackupFile = new java.io.File(BackupFileHelper.getBackupPath(DriveSyncService.this));
					
					if (cacheBackupFile.exists())
					{
						cacheBackupFile.delete();
					}
					
					// The sync result is the current time on success and -1 on failure;
					// MSG_BACKUP_FINISHED uses its sign to choose a broadcast.
					if (success)
					{
						AppPrefs.setLastSyncResult(DriveSyncService.this, System.currentTimeMillis());
					} else
					{
						AppPrefs.setLastSyncResult(DriveSyncService.this, -1L);
					}
					messageHandler.sendEmptyMessage(MSG_BACKUP_FINISHED);
				} catch (Exception | Error e)
				{
					AppPrefs.setLastSyncResult(DriveSyncService.this, -1L);
					ErrorReporter.getInstance().report(DriveSyncService.this, e);
					messageHandler.sendEmptyMessage(MSG_BACKUP_FINISHED);
				}
			}
		});
		
		thread.start();
	}
	
	/**
	 * The service is created on the main thread, so the no-argument Handler posts to the main
	 * looper; toasts and each next step therefore start there, never on the worker threads.
	 */
	private Handler messageHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case MSG_MERGE_SUCCESS:
				{
					Toast.makeText(DriveSyncService.this, "合并成功", Toast.LENGTH_SHORT).show();
				}
				break;
				case MSG_MERGE_FAILED:
				{
					Toast.makeText(DriveSyncService.this, "合并失败", Toast.LENGTH_SHORT).show();
				}
				break;
				case MSG_DOWNLOAD_SUCCESS:
				{
					Toast.makeText(DriveSyncService.this, "从googledrive下载数据成功", Toast.LENGTH_SHORT).show();
				}
				break;
				case MSG_DOWNLOAD_FAILED:
				{
					Toast.makeText(DriveSyncService.this, "从googledrive下载数据失败", Toast.LENGTH_SHORT).show();
				}
				break;
				case MSG_NO_REMOTE_FILE:
				{
					Toast.makeText(DriveSyncService.this, "googledrive无文件", Toast.LENGTH_SHORT).show();
				}
				break;
				case MSG_UPLOAD_START:
				{
					Toast.makeText(DriveSyncService.this, "开始上传自动备份至googledrive", Toast.LENGTH_SHORT).show();
				}
				break;
				case MSG_UPLOAD_SUCCESS:
				{
					Toast.makeText(DriveSyncService.this, "自动备份上传至googledrive成功", Toast.LENGTH_SHORT).show();
				}
				break;
				case MSG_UPLOAD_FAILED:
				{
					Toast.makeText(DriveSyncService.this, "自动备份上传至googledrive失败", Toast.LENGTH_SHORT).show();
				}
				break;
				case MSG_BACKUP_FINISHED:
				{
					ErrorReporter.getInstance().log(DriveSyncService.this, "AutoBackup stop");
					
					Intent toastIntent = null;
					
					// A positive value sends the success broadcast with source 14, a negative
					// value sends the error broadcast with source 15, and zero sends none.
					long lastResult = AppPrefs.getLastSyncResult(DriveSyncService.this);
					if (lastResult > 0)
					{
						toastIntent = new Intent("walking.weightloss.walk.tracker.ACTION_LOCAL_BROADCAST_SHOW_SUCCESS");
						toastIntent.putExtra("source", 14);
					} else if (lastResult < 0)
					{
						toastIntent = new Intent("walking.weightloss.walk.tracker.ACTION_LOCAL_BROADCAST_SHOW_ERROR");
						toastIntent.putExtra("source", 15);
					}
					
					if(toastIntent != null)
					{
						LocalBroadcastManager.getInstance(DriveSyncService.this).sendBroadcast(toastIntent);
					}
					
					// Stopping here ends every path, because each step posts this message when it
					// finishes or fails.
					stopSelf();
				}
				break;
				// Starting the next step from the handler lets it begin only after the previous
				// worker has posted its result.
				case MSG_START_MERGE:
				{
					mergeData();
				}
				break;
				case MSG_START_UPLOAD:
				{
					uploadBackup();
				}
				break;
				case MSG_NO_UPLOAD_NEEDED:
				{
					Toast.makeText(DriveSyncService.this, "无需上传", Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	};
}
