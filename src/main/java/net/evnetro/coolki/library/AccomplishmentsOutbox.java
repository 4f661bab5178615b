package net.evnetro.coolki.library;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

class AccomplishmentsOutbox {
  private static final String ACHIEVEMENT_9ATONCE_KEY = "9atonce";
  private static final String ACHIEVEMENT_8INAROW_KEY = "8inarow";
  private static final String ACHIEVEMENT_7INAROW_KEY = "7inarow";
  private static final String ACHIEVEMENT_6INAROW_KEY = "6inarow";
  private static final String PLAYS_KEY = "plays";
  private static final String SCORES_KEY = "scores";
  /**
   * Name of the encrypted file in app-private storage; saveLocal overwrites it and loadLocal reads
   * it.
   */
  private static final String FILENAME = "play.dat";

  Map<String, Long> _scores = new HashMap<String, Long>();
  int _plays = 0;
  /**
   * Null means no value yet. toJsonString omits null flags, because JSONObject.put with null
   * removes the key.
   */
  Boolean _report6InARowAchievement = null;
  Boolean _report7InARowAchievement = null;
  Boolean _report8InARowAchievement = null;
  Boolean _report9AtOnceAchievement = null;

  static String keyPrefix = new String(new char[] {'o'});

  static {
    // Runs once when the class loads, so keyPrefix is complete before any constructor reads it.
    keyPrefix = new StringBuilder(keyPrefix).append('t').toString();
  }

  public AccomplishmentsOutbox() {
		  // The initializer of derivedKey has already run by now; both assignments here replace
		  // it.
		  derivedKey = keyPrefix.concat("o");
      	      derivedKey = new StringBuilder(String.valueOf(CoolkiBase._k))
      	           .append(CoolkiBase.KeyPart._k)
      	           .append(derivedKey).toString();
  }

  /**
   * Creates a cipher.
   *
   * @param context
   *    Not used for the key; the encryption key is derived from fixed
   *    string parts.
   * @param mode
   *    Set to Cipher.ENCRYPT_MODE for encryption, or Cipher.DECRYPT_MODE
   *    for decryption.
   * @return
   *    The requested cipher.
   */
  private Cipher getCipher(Context context, int mode) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
      // Get the des key. Key is a 64-bit key (8-bytes) in which the
      // LSB of each byte is the parity bit: b1b2b3b4b5b6b7b8. Effective
      // strength of the key is therefore 56 bits.
      DESKeySpec des = new DESKeySpec(getKey().getBytes("UTF-8"));

      // Get the secret key factory.
      SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");

      // Use the key to generate the actual key.
      SecretKey key = skf.generateSecret(des);

      // Create the cipher given the requested mode.
      Cipher cipher = Cipher.getInstance("DES");
      // The cipher mode decides whether the same key encrypts or decrypts.
      cipher.init(mode, key);
      return cipher;    
  }

  boolean isEmpty() {
    // Only TRUE flags count; false and null both count as nothing to report.
    return _plays == 0 &&
           !Boolean.TRUE.equals(_report6InARowAchievement) &&
           !Boolean.TRUE.equals(_report7InARowAchievement) &&
           !Boolean.TRUE.equals(_report8InARowAchievement) &&
           !Boolean.TRUE.equals(_report9AtOnceAchievement) &&
           _scores.isEmpty();
  }

  public void saveLocal(Context ctx) {
     try {
        // The whole state is written on each save; no earlier content is kept.
        Cipher cipher = getCipher(ctx, Cipher.ENCRYPT_MODE);
        // close must run, also when writing fails, because it writes the final padded cipher
        // block and releases the file. Without it the file cannot be decrypted.
        try (CipherOutputStream cos = new CipherOutputStream(
              ctx.openFileOutput(FILENAME, Context.MODE_PRIVATE), cipher)) {
           cos.write(toJsonString().getBytes("UTF-8"));
        }
     } catch (Exception ex) {
        // Any failure is only printed, and the caller cannot tell that nothing was saved.
        ex.printStackTrace();
     }
  }

  public void loadLocal(Context ctx) {
    try {
       Cipher cipher = getCipher(ctx, Cipher.DECRYPT_MODE);
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       try (CipherInputStream cis = new CipherInputStream(
             ctx.openFileInput(FILENAME), cipher)) {
         byte[] b = new byte[256];
         int sz;
         // read returns -1 at the end of the stream. The 256-byte buffer only sets the chunk size.
         while ((sz = cis.read(b)) >= 0) {
           baos.write(b, 0, sz);
         }
       }
       fromJsonString(new String(baos.toByteArray(), "UTF-8"));
 
    } catch (FileNotFoundException e) {
       // file might not exist yet; no problem; ignore.
       return;
    } catch (Exception ex) {
       // A decryption or JSON error is only printed. _scores may already be cleared or partly
       // filled.
       ex.printStackTrace();
    }
  }

  private String toJsonString() throws JSONException {
    JSONObject scores = new JSONObject();
    for (Iterator<Map.Entry<String, Long>> i = _scores.entrySet().iterator(); i.hasNext(); ) {
      Map.Entry<String, Long> e = i.next();
      scores.put(e.getKey(), e.getValue());
    }
    JSONObject obj = new JSONObject();
    obj.put(SCORES_KEY, scores);
    obj.put(ACHIEVEMENT_6INAROW_KEY, _report6InARowAchievement);
    obj.put(ACHIEVEMENT_7INAROW_KEY, _report7InARowAchievement);
    obj.put(ACHIEVEMENT_8INAROW_KEY, _report8InARowAchievement);
    obj.put(ACHIEVEMENT_9ATONCE_KEY, _report9AtOnceAchievement);
    obj.put(PLAYS_KEY, _plays);
    return obj.toString();
  }
  private void fromJsonString(String data) throws JSONException {
    JSONObject obj = new JSONObject(data);
    // Scores are replaced, not merged. Flags and plays change only when their keys are present and
    // non-null.
    _scores.clear();
    if (!obj.isNull(SCORES_KEY)) {
        JSONObject s = obj.getJSONObject(SCORES_KEY);
        Iterator<String> i = s.keys();
        while (i.hasNext()) {
          String key = i.next();
          // getLong throws JSONException for a value that cannot be read as a number.
          long value = s.getLong(key);
          _scores.put(key, value);
        }
    }
    if (!obj.isNull(ACHIEVEMENT_6INAROW_KEY)) {
       _report6InARowAchievement = obj.getBoolean(ACHIEVEMENT_6INAROW_KEY);
    }
    if (!obj.isNull(ACHIEVEMENT_7INAROW_KEY)) {
       _report7InARowAchievement = obj.getBoolean(ACHIEVEMENT_7INAROW_KEY);
    }
    if (!obj.isNull(ACHIEVEMENT_8INAROW_KEY)) {
       _report8InARowAchievement = obj.getBoolean(ACHIEVEMENT_8INAROW_KEY);
    }
    if (!obj.isNull(ACHIEVEMENT_9ATONCE_KEY)) {
       _report9AtOnceAchievement = obj.getBoolean(ACHIEVEMENT_9ATONCE_KEY);
    }
    if (!obj.isNull(PLAYS_KEY)) {
       _plays = obj.getInt(PLAYS_KEY);
    }
  }

  /**
   * This is the default for derivedKey, but the constructor always replaces it.
   */
  private String derivedKey = keyPrefix.concat("o");

  private String getKey() {
    // "h8" is appended only once, so repeated calls return the same key. DESKeySpec uses the first
    // 8 UTF-8 bytes.
    if (!derivedKey.endsWith("h8")) {
      derivedKey = new StringBuilder(String.valueOf(derivedKey)).append("h8").toString();
    }
    return derivedKey;
  }

}
