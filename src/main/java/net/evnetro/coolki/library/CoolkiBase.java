/*
 * Provides the Cocos2d-x activity base that native game code reaches through static methods. Each
 * static entry point finds the running activity via getContext() and hops to the UI thread or the
 * GL thread before it touches views or native callbacks. Game-services calls go through _helper,
 * which is built once in getGameHelper and driven by the lifecycle overrides. Scores, achievement
 * flags and play counts queue in _accomplishmentsOutbox; pushAccomplishments sends them only while
 * signed in and otherwise just calls saveLocal. Option dialogs travel as a Message to
 * ShowDialogHandler, and the chosen button goes back to native code on the GL thread.
 */
package net.evnetro.coolki.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.a.a.d;
import com.diwublog.AnalyticX.AnalyticXBridge;
import com.flurry.android.FlurryAgent;
import com.google.a.a.a.a;
import com.google.a.a.a.c;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Subclasses only have to supply getFlurryKey, which onCreate reads once before the Flurry session
 * starts.
 */
public abstract class CoolkiBase extends Cocos2dxActivity implements c {
	
	private static final int RC_GAMESERVICES = 5002;
	
	protected a _helper;

	/**
	 * Read when the helper is first built; after that, only enableDebugLog passes a changed value
	 * on to the helper.
	 */
	protected boolean _debugLog = false;
	/**
	 * Passed to the helper's constructor and read nowhere else, so changing it after getGameHelper
	 * has built _helper has no effect.
	 */
	protected int _requestedClients = 1;
	
	/**
	 * Pending cloud updates: a score map plus tri-state Boolean flags (null means never reported,
	 * true means waiting to send, false means already sent) and a play counter.
	 */
	AccomplishmentsOutbox _accomplishmentsOutbox = new AccomplishmentsOutbox();

	
	/**
	 * Its no-argument Handler constructor binds to the looper of the thread that creates it, and
	 * onCreate creates it on the main thread, so dialogs built elsewhere are shown on the UI
	 * thread.
	 */
	public static class ShowDialogHandler extends Handler {
		protected ShowDialogHandler() {}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			// Only what 0 is handled, and msg.obj must be an AlertDialog.Builder, as
			// showOptionDialog sends.
			case 0: {
				AlertDialog dialog = ((AlertDialog.Builder) msg.obj).create();
				// Without a cancel path the user has to pick a button, so setOptionDialogResult is
				// always reached.
				dialog.setCancelable(false);
				dialog.show();
				break;
			}

			default:
				break;
			}
		}
	}

	/**
	 * Static so that the static showOptionDialog can reach it; it is replaced on each onCreate.
	 */
	private static ShowDialogHandler _showDialogHandler;
	public static String _k = new String(new char[] { 'X', 'X', 'X' });

	static class KeyPart {
		
		static String _k = new String (new char[] {'X','X'});
	}
	
	/**
	 * Can be called from any thread: it only builds the dialog here and leaves create() and show()
	 * to the handler. The positive button reports true and the optional neutral button reports
	 * false.
	 */
	public static void showOptionDialog(String info, String message, String button3Caption, String positiveCaption) {
		Message msg = Message.obtain(_showDialogHandler, 0);
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
			.setTitle(info)
			.setMessage(message)			
			.setPositiveButton(positiveCaption, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					setOptionDialogResult(true);
				}
			});
		
		// A null, empty or all-space caption gives a one-button dialog, so the only possible
		// answer is true.
		if (button3Caption != null && button3Caption.trim().length() > 0)
			builder.setNeutralButton(button3Caption, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					setOptionDialogResult(false);
				}
			});
		
		msg.obj = builder;
		msg.sendToTarget();
	}
	
	public static String getFilesDirStatic() {
		return getContext().getFilesDir().getAbsolutePath();
	}
	
	protected abstract String getFlurryKey();
	
	/**
	 * Looks up the R.string field by name through reflection and resolves its resource id. Any
	 * failure, such as an unknown name, is swallowed and gives "". For example,
	 * getString("nosuchkey") returns "".
	 */
	public static String getString(String name) {
		String result = "";
		
		try {
			Field field = R.string.class.getField(name);
			Number num = (Number)field.get(R.string.class);			
			result = getContext().getString(num.intValue());
		} catch (Exception ex) {
		}
		
		return result;
	}
	
	/**
	 * finish() is posted to the UI thread because callers may be on the native game thread.
	 */
	public static void finishGame() {
		final CoolkiBase context = (CoolkiBase)getContext();
		
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
			
				context.finish();
			}
			
		});
	}

	/**
	 * Builds the helper lazily, so every accessor that goes through here shares one instance and
	 * sees the current _debugLog.
	 */
	public a getGameHelper() {
        if (_helper == null) {
            _helper = new a(this, _requestedClients);
            _helper.a(_debugLog);
        }
        return _helper;
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				
		FlurryAgent.setLogEnabled(true);
		FlurryAgent.init(this, getFlurryKey());
		
		d.a(this);
		
		AnalyticXBridge.sessionContext = getApplicationContext();
		
		// The helper has to exist before the next line and before onStart, onStop and
		// onActivityResult dereference _helper.
		if (_helper == null) {
			getGameHelper();
		}
		
		_helper.a((c)this);
		
		// Created after the helper is set up; showOptionDialog needs it to exist first.
		_showDialogHandler = new ShowDialogHandler();
        
		// Restores whatever an earlier run saved, so items queued while signed out can be pushed
		// later by onSignInSucceeded.
		_accomplishmentsOutbox.loadLocal(this);		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStart() {
        super.onStart();
        _helper.a((Activity) this);
        
        FlurryAgent.onStartSession(this);
    }

	@Override
    protected void onStop() {
        super.onStop();
        _helper.f();
        
        FlurryAgent.onEndSession(this);
    }
    
	@Override
    protected void onActivityResult(int requestCode, int responseCode,
            Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        
        // RC_GAMESERVICES is the code used by the leaderboard and settings screens. For that code,
        // response 10001 reports sign-in failure and skips the helper's own result handling.
        if (requestCode == RC_GAMESERVICES) {
            // game services result
            if (responseCode == 10001) {
            	_helper.q();
                onSignInFailed();
                return;
            }
        }

        _helper.a(requestCode, responseCode, intent);
    }
    
    /** Returns the GoogleApiClient object. */
    protected GoogleApiClient getApiClient() {
        return _helper.b();
    }

    /** Returns whether or not the user is signed in. */
    protected boolean isSignedIn() {
        return _helper.c();
    }

    /** Initiates a user-initiated sign-in flow. */
    protected void beginUserInitiatedSignIn() {
        _helper.i();
    }

    /** Signs out through the game helper. */
    protected void signOut() {
        _helper.h();
    }

    /** Shows an alert with a title and a message. */
    protected void showAlert(String title, String message) {
        _helper.a(title, message).show();
    }

    /** Shows an alert with a message. */
    protected void showAlert(String message) {
        _helper.b(message).show();
    }

    // By default, we don't debug-log.
    protected void enableDebugLog(boolean enabled, String tag) {
    		// Stored so that a helper built later starts with it, and forwarded at once if the
    		// helper already exists.
    		_debugLog = enabled;
    		if (_helper != null) {
    			_helper.a(enabled);
    		}
    } 
    
    /** Returns the invitation ID received through an invitation notification. */
    protected String getInvitationId() {
        return _helper.g();
    }

    /** Reconnects the API client. */
    protected void reconnectClient() {
    		_helper.k();
    }

    /** Returns whether there is a sign-in error that needs to be displayed. */
    protected boolean hasSignInError() {
        return _helper.d();
    }

    /** Returns the error that needs to be displayed. */
    protected com.google.a.a.a.d getSignInError() {
        return _helper.e();
    } 

	public static native void pauseDirector();
	public static native void resumeDirector();
	static native void nativeSetOptionDialogResult(boolean result);
	
	/**
	 * The answer is handed to native code on the GL thread, not on the UI thread where the button
	 * click arrives.
	 */
	public static void setOptionDialogResult(final boolean result) {
		final CoolkiBase context = (CoolkiBase)CoolkiBase.getContext();
		
		context.runOnGLThread(new Runnable() {

			@Override
			public void run() {
				nativeSetOptionDialogResult(result);				
			}
			
		});
	}
	
	public static void showLeaderboard(final String leaderboardId) {
		final CoolkiBase context = (CoolkiBase)CoolkiBase.getContext();
		
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// When signed out this shows an alert built from the leaderboards_not_available
				// string instead of starting an activity; a result comes back through
				// onActivityResult with RC_GAMESERVICES.
				if (context.isSignedIn())
		            context.startActivityForResult(Games.Leaderboards.a(
		            		context.getApiClient(), leaderboardId),
		            		RC_GAMESERVICES);
		        else
		            context.showAlert(context.getString(R.string.leaderboards_not_available));				
			}
			
		});
		
	}
	
	public static void showGamesClientSettings() {
		final CoolkiBase context = (CoolkiBase)CoolkiBase.getContext();
		
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (context.isSignedIn())
		            context.startActivityForResult(Games.getSettingsIntent(context.getApiClient()),
		            		RC_GAMESERVICES);
		        else
		            context.showAlert(context.getString(R.string.games_client_settings_not_available));				
			}
			
		});
		
	}
	
	/**
	 * Same as showLeaderboard but calls the overload that takes only the client, with no
	 * leaderboardId.
	 */
	public static void showLeaderboards() {
		final CoolkiBase context = (CoolkiBase)CoolkiBase.getContext();
		
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (context.isSignedIn()) {
		            context.startActivityForResult(
		            		Games.Leaderboards.a(context.getApiClient()),
		            		RC_GAMESERVICES);
		        }
		        else {
		            context.showAlert(context.getString(R.string.leaderboards_not_available));
		        }				
			}
			
		});
	}	
	
	/**
	 * Queues the score first, then tries to flush; if signed out the score stays in the outbox for
	 * a later push.
	 */
	public static void submitScore(final String leaderboardId, final long score) {
		final CoolkiBase context = (CoolkiBase)CoolkiBase.getContext();
		
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				context.updateLeaderboards(leaderboardId, score);
				context.pushAccomplishments();
			}
			
		});
	}
	
	public static void report6InARowAchievement() {
		final CoolkiBase context = (CoolkiBase)CoolkiBase.getContext();
		
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Only a null flag is set to true. Once pushAccomplishments has set it to false,
				// later reports leave it false and the achievement is not sent again.
				if (context._accomplishmentsOutbox._report6InARowAchievement == null)
					context._accomplishmentsOutbox._report6InARowAchievement = true;
				
				context.pushAccomplishments();
			}
			
		});
	}
	
	public static void report7InARowAchievement() {
		final CoolkiBase context = (CoolkiBase)CoolkiBase.getContext();
		
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (context._accomplishmentsOutbox._report7InARowAchievement == null)
					context._accomplishmentsOutbox._report7InARowAchievement = true;
				
				context.pushAccomplishments();
			}
			
		});
	}
	
	public static void report8InARowAchievement() {
		final CoolkiBase context = (CoolkiBase)CoolkiBase.getContext();
		
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (context._accomplishmentsOutbox._report8InARowAchievement == null)
					context._accomplishmentsOutbox._report8InARowAchievement = true;
				
				context.pushAccomplishments();
			}
			
		});
	}
	
	public static void report9AtOnceAchievement() {
		final CoolkiBase context = (CoolkiBase)CoolkiBase.getContext();
		
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (context._accomplishmentsOutbox._report9AtOnceAchievement == null)
					context._accomplishmentsOutbox._report9AtOnceAchievement = true;
				
				context.pushAccomplishments();
			}
			
		});
	}
	
	public static void reportGamePlayed() {
		final CoolkiBase context = (CoolkiBase)CoolkiBase.getContext();
		
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Plays add up across calls until a signed-in push sends them and resets the count
				// to 0.
				context._accomplishmentsOutbox._plays++;
				context.pushAccomplishments();
			}
			
		});
	}
	
	void updateLeaderboards(String leaderboardId, long score) {
        Long mapScore = _accomplishmentsOutbox._scores.get(leaderboardId);
        // Keeps the highest score for each leaderboard. With 120 stored, a submitted 90 leaves 120
        // in place and 150 replaces it.
        if (mapScore == null || mapScore < score)
            _accomplishmentsOutbox._scores.put(leaderboardId, score);
    }
 
    /**
     * Calls getString(int) inherited from the activity, not the static getString(String) above.
     * Each item is cleared right after its call, so a repeated push sends nothing twice.
     */
    void pushAccomplishments() {
        if (!isSignedIn()) {
            // can't push to the cloud, so save locally
        	_accomplishmentsOutbox.saveLocal(this);
            return;
        }
        
        // Boolean.TRUE.equals treats both null and false as nothing to send, with no unboxing of a
        // null flag.
        if (Boolean.TRUE.equals(_accomplishmentsOutbox._report6InARowAchievement)) {
        	Games.Achievements.a(getApiClient(), getString(R.string.achievement_6inarow));
        	
        	_accomplishmentsOutbox._report6InARowAchievement = false;
        }
        
        if (Boolean.TRUE.equals(_accomplishmentsOutbox._report7InARowAchievement)) {
        	Games.Achievements.a(getApiClient(), getString(R.string.achievement_7inarow));
        	
        	_accomplishmentsOutbox._report7InARowAchievement = false;
        }
        
        if (Boolean.TRUE.equals(_accomplishmentsOutbox._report8InARowAchievement)) {
        	Games.Achievements.a(getApiClient(), getString(R.string.achievement_8inarow));
        	_accomplishmentsOutbox._report8InARowAchievement = false;
        }
        
        if (Boolean.TRUE.equals(_accomplishmentsOutbox._report9AtOnceAchievement)) {
        	Games.Achievements.a(getApiClient(), getString(R.string.achievement_crossedlines));
        	_accomplishmentsOutbox._report9AtOnceAchievement = false;
        }
 
        // The same play count goes to the beginner and addict achievements, and fifty times it to
        // the experienced one. For example, 3 plays sends 3, 150 and 3.
        if (_accomplishmentsOutbox._plays > 0) {
        	Games.Achievements.a(getApiClient(), getString(R.string.achievement_beginner),
            		_accomplishmentsOutbox._plays);
        	
        	Games.Achievements.a(getApiClient(), getString(R.string.achievement_experienced),
            		_accomplishmentsOutbox._plays * 50);
            
        	Games.Achievements.a(getApiClient(), getString(R.string.achievement_addict),
                    _accomplishmentsOutbox._plays); 
            _accomplishmentsOutbox._plays = 0;
        }
        
        // Removing through the iterator empties the map as it goes, with no
        // ConcurrentModificationException.
        for (Iterator<Map.Entry<String, Long>> it = _accomplishmentsOutbox._scores.entrySet().iterator(); it
                .hasNext();) {
            Map.Entry<String, Long> entry = it.next();
            Games.Leaderboards.a(getApiClient(), entry.getKey(),
                    entry.getValue());
            it.remove();
        }
        
        // Saves the cleared state so that items already sent are not reloaded by the next
        // onCreate.
        _accomplishmentsOutbox.saveLocal(this);        
    }
    
    public static void gameServicesSignIn() {
				
		final CoolkiBase context = (CoolkiBase)CoolkiBase.getContext();
		
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				((CoolkiBase)CoolkiBase.getContext()).beginUserInitiatedSignIn();
			}			
		});				
	}
	
	/**
	 * Reads the sign-in state directly on the caller's thread, without posting to the UI thread.
	 */
	public static boolean gameServicesIsSigned() {
		return ((CoolkiBase)CoolkiBase.getContext()).isSignedIn();
	}
    
    public static int getScreenWidth() {
    		return ((CoolkiBase)CoolkiBase.getContext()).getWindowManager().getDefaultDisplay().getWidth();
    }
    
    public static int getScreenHeight() {
    		return ((CoolkiBase)CoolkiBase.getContext()).getWindowManager().getDefaultDisplay().getHeight();
    }
    
    /**
     * Only Chinese gets a script suffix: zh with CN gives "zh-Hans", zh with TW gives "zh-Hant",
     * and zh with any other country stays "zh". Other languages are returned as is, for example
     * "en".
     */
    public static String getPreferredLocalization() {
    		String lang = Locale.getDefault().getLanguage();
    		
    		if (! "zh".equals(lang))
    			return lang;
    		
    		String country = Locale.getDefault().getCountry();
    		if ("CN".equals(country)) {
    			lang += "-Hans";
    		} else if ("TW".equals(country)) {
    			lang += "-Hant";
    		}
    		
    		return lang;
    }

	@Override
	public void onSignInFailed() {
		nativeOnSignInFailed();
	}

	@Override
	public void onSignInSucceeded() {
		nativeOnSignInSucceeded();
		
		// Items queued while signed out are flushed as soon as sign-in succeeds, after the native
		// side has been told.
		if (! _accomplishmentsOutbox.isEmpty()) {
			pushAccomplishments();
		}
	}
	
	static native void nativeOnSignInFailed();
	static native void nativeOnSignInSucceeded();
}
