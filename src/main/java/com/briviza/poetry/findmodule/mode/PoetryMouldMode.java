/*
 * Model for a template response in two parts: a rules entry with id, description and example text,
 * and a wrods entry with the strings ym_ci and ym_shi.
 */
package com.briviza.poetry.findmodule.mode;

public class PoetryMouldMode {

    /**
     * rules : {"id":"2","description":"（一）词例。字数至多不可少过段来看","example":"词牌名：浣溪沙，韵脚位置：第234567，韵脚声：平声-1，韵脚字：网，韵脚字：扰，韵脚字：撞，韵脚字：象，韵脚字：上，韵脚字：样"}
     * wrods : {"ym_ci":"","ym_shi":""}
     */

    private RulesBean rules;
    /**
     * The field names rules and wrods match the keys in the sample above, so the spelling wrods
     * has to stay for those keys to map.
     */
    private WrodsBean wrods;

    public RulesBean getRules() {
        return rules;
    }

    public WrodsBean getWrods() {
        return wrods;
    }

    public void setRules(RulesBean rules) {
        this.rules = rules;
    }

    public void setWrods(WrodsBean wrods) {
        this.wrods = wrods;
    }

    /**
     * Every value is held as a String, including id, which the sample shows as "2".
     */
    public static class RulesBean {
        /**
         * id : 2
         * description : （一）词例。字数至多不可少过段来看
         * example : 词牌名：浣溪沙，韵脚位置：第234567，韵脚声：平声-1，韵脚字：网，韵脚字：扰，韵脚字：撞，韵脚字：象，韵脚字：上，韵脚字：样
         */

        private String id;
        private String description;
        private String example;

        public String getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public String getExample() {
            return example;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExample(String example) {
            this.example = example;
        }
    }

    /**
     * The sample shows both values as empty strings, so callers should expect empty text as well
     * as null.
     */
    public static class WrodsBean {
        /**
         * ym_ci :
         * ym_shi :
         */

        private String ym_ci;
        private String ym_shi;

        public String getYm_ci() {
            return ym_ci;
        }

        public String getYm_shi() {
            return ym_shi;
        }

        public void setYm_ci(String ym_ci) {
            this.ym_ci = ym_ci;
        }

        public void setYm_shi(String ym_shi) {
            this.ym_shi = ym_shi;
        }
    }
}
