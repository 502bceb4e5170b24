package com.briviza.poetry.utils.bdaudio.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * The offline engine's model files for a voice type ("M" or "F"): paths in the app's files folder.
 */
public class OfflineResource implements IOfflineResourceConst {

    private final String textFilename;
    private final String modelFilename;

    /** @throws IOException if the model folder cannot be made */
    public OfflineResource(Context context, String voiceType) throws IOException {
        File dir = new File(context.getApplicationContext().getFilesDir(), MODEL_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        textFilename = new File(dir, TEXT_MODEL).getAbsolutePath();
        modelFilename = new File(dir, "F".equals(voiceType) ? VOICE_FEMALE_MODEL : VOICE_MALE_MODEL).getAbsolutePath();
    }

    public String getTextFilename() {
        return textFilename;
    }

    public String getModelFilename() {
        return modelFilename;
    }
}
