package com.briviza.poetry.utils.bdaudio.util;

import com.baidu.tts.client.TtsMode;

/**
 * Constants of the speech engine setup.
 */
public interface IOfflineResourceConst {
    /** Online synthesis: no offline model files are needed. */
    TtsMode DEFAULT_SDK_TTS_MODE = TtsMode.ONLINE;

    /** Folder (in the app's files) of the offline model files. */
    String MODEL_DIR = "baiduTTS";

    String TEXT_MODEL = "bd_etts_text.dat";

    /** Speech model per voice type: "M" male, "F" female. */
    String VOICE_MALE_MODEL = "bd_etts_common_speech_m15_mand_eng_high_am-mix_v3.0.0_20170505.dat";

    String VOICE_FEMALE_MODEL = "bd_etts_common_speech_f7_mand_eng_high_am-mix_v3.0.0_20170512.dat";
}
