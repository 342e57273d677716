/*
 * A plain stand-in for the iFlytek speech SDK (SpeechConstant) for this project: the parameter
 * names and values the app sets on a recognizer (the same strings the app also spells out).
 */
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String PARAMS = "params";
    public static final String CLOUD_GRAMMAR = "cloud_grammar";
    public static final String ENGINE_TYPE = "engine_type";
    public static final String TYPE_CLOUD = "cloud";
    public static final String RESULT_TYPE = "result_type";
    public static final String ASR_SCH = "asr_sch";
    public static final String ADD_CAP = "addcap";
    public static final String TRS_SRC = "trssrc";
    public static final String LANGUAGE = "language";
    public static final String ACCENT = "accent";
    public static final String ORI_LANG = "orilang";
    public static final String TRANS_LANG = "translang";
    public static final String VAD_BOS = "vad_bos";
    public static final String VAD_EOS = "vad_eos";
    public static final String ASR_PTT = "asr_ptt";
    public static final String AUDIO_FORMAT = "audio_format";
    public static final String ASR_AUDIO_PATH = "asr_audio_path";
}
