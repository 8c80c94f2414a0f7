/*
 * Binds settings under the "rest" prefix: switches for the exception handler, the response advice
 * and whether the original HTTP status is kept, plus default result codes and messages. Each
 * result field starts from the current static default in RestWebResults. The container then binds
 * configured values over those fields, and init writes the four result defaults back into
 * RestWebResults. The shared static state therefore follows the configuration. The remaining
 * members are plain accessors and value-style equality, hashing and printing over all seven
 * fields.
 */
package ren.crux.web;

import javax.annotation.PostConstruct;

import org.springframework.boot.context.properties.ConfigurationProperties;

import ren.crux.web.common.RestWebResults;

/**
 * Properties under the "rest" prefix.
 * In this class, you can enable/disable the exception handler and the response advice,
 * and set the default result codes and messages.
 */
@ConfigurationProperties(prefix = "rest")
public class RestWebProperties {

    /**
     * These three switches are only stored and exposed through getters; init does not pass any of
     * them to RestWebResults.
     */
    private boolean enableExceptionHandler = true;
    private boolean useOriginalHttpStatus = false;
    private boolean enableResponseAdvice = true;
    /**
     * Read from RestWebResults when the bean is constructed, so a property left out of the
     * configuration keeps the earlier static value, and init writes that same value back
     * unchanged.
     */
    private int resultDefaultSuccessCode = RestWebResults.getDefaultSuccCode();
    private int resultDefaultFailureCode = RestWebResults.getDefaultFailCode();
    private String resultDefaultSuccessMsg = RestWebResults.getDefaultSuccMsg();
    private String resultDefaultFailureMsg = RestWebResults.getDefaultFailMsg();

    /**
     * Runs after construction; it copies only the four result defaults into RestWebResults, and
     * without it configured codes and messages would stay inside this bean.
     */
    @PostConstruct
    public void init(){
        RestWebResults.setDefaultSuccCode(resultDefaultSuccessCode);
        RestWebResults.setDefaultFailCode(resultDefaultFailureCode);
        RestWebResults.setDefaultSuccMsg(resultDefaultSuccessMsg);
        RestWebResults.setDefaultFailMsg(resultDefaultFailureMsg);
    }

    public boolean isEnableExceptionHandler() {
        return this.enableExceptionHandler;
    }

    public boolean isUseOriginalHttpStatus() {
        return this.useOriginalHttpStatus;
    }

    public boolean isEnableResponseAdvice() {
        return this.enableResponseAdvice;
    }

    public int getResultDefaultSuccessCode() {
        return this.resultDefaultSuccessCode;
    }

    public int getResultDefaultFailureCode() {
        return this.resultDefaultFailureCode;
    }

    public String getResultDefaultSuccessMsg() {
        return this.resultDefaultSuccessMsg;
    }

    public String getResultDefaultFailureMsg() {
        return this.resultDefaultFailureMsg;
    }

    public void setEnableExceptionHandler(boolean enableExceptionHandler) {
        this.enableExceptionHandler = enableExceptionHandler;
    }

    public void setUseOriginalHttpStatus(boolean useOriginalHttpStatus) {
        this.useOriginalHttpStatus = useOriginalHttpStatus;
    }

    public void setEnableResponseAdvice(boolean enableResponseAdvice) {
        this.enableResponseAdvice = enableResponseAdvice;
    }

    public void setResultDefaultSuccessCode(int resultDefaultSuccessCode) {
        this.resultDefaultSuccessCode = resultDefaultSuccessCode;
    }

    public void setResultDefaultFailureCode(int resultDefaultFailureCode) {
        this.resultDefaultFailureCode = resultDefaultFailureCode;
    }

    public void setResultDefaultSuccessMsg(String resultDefaultSuccessMsg) {
        this.resultDefaultSuccessMsg = resultDefaultSuccessMsg;
    }

    public void setResultDefaultFailureMsg(String resultDefaultFailureMsg) {
        this.resultDefaultFailureMsg = resultDefaultFailureMsg;
    }

    /**
     * Compares all seven fields, treating two null messages as equal. The canEqual call lets a
     * subclass that overrides canEqual refuse equality with a plain instance, which keeps equals
     * symmetric in both directions.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RestWebProperties)) return false;
        final RestWebProperties other = (RestWebProperties) o;
        if (!other.canEqual(this)) return false;
        if (this.isEnableExceptionHandler() != other.isEnableExceptionHandler()) return false;
        if (this.isUseOriginalHttpStatus() != other.isUseOriginalHttpStatus()) return false;
        if (this.isEnableResponseAdvice() != other.isEnableResponseAdvice()) return false;
        if (this.getResultDefaultSuccessCode() != other.getResultDefaultSuccessCode()) return false;
        if (this.getResultDefaultFailureCode() != other.getResultDefaultFailureCode()) return false;
        if (this.getResultDefaultSuccessMsg() == null ? other.getResultDefaultSuccessMsg() != null : !this.getResultDefaultSuccessMsg().equals(other.getResultDefaultSuccessMsg()))
            return false;
        if (this.getResultDefaultFailureMsg() == null ? other.getResultDefaultFailureMsg() != null : !this.getResultDefaultFailureMsg().equals(other.getResultDefaultFailureMsg()))
            return false;
        return true;
    }

    /**
     * Accepts this type and any subclass unless a subclass narrows it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof RestWebProperties;
    }

    /**
     * Folds each field into a running value with multiplier 59: a boolean adds 79 when true and 97
     * when false, and a null message adds 43. Example: from 1, enableExceptionHandler true gives
     * 1*59+79 = 138, then useOriginalHttpStatus false gives 138*59+97 = 8239; int overflow on
     * later fields simply wraps.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isEnableExceptionHandler() ? 79 : 97);
        result = result * PRIME + (this.isUseOriginalHttpStatus() ? 79 : 97);
        result = result * PRIME + (this.isEnableResponseAdvice() ? 79 : 97);
        result = result * PRIME + this.getResultDefaultSuccessCode();
        result = result * PRIME + this.getResultDefaultFailureCode();
        result = result * PRIME + (this.getResultDefaultSuccessMsg() == null ? 43 : this.getResultDefaultSuccessMsg().hashCode());
        result = result * PRIME + (this.getResultDefaultFailureMsg() == null ? 43 : this.getResultDefaultFailureMsg().hashCode());
        return result;
    }

    /**
     * Prints every field by name, with a null message shown as "null".
     */
    public String toString() {
        return "RestWebProperties(enableExceptionHandler=" + this.isEnableExceptionHandler() + ", useOriginalHttpStatus=" + this.isUseOriginalHttpStatus() + ", enableResponseAdvice=" + this.isEnableResponseAdvice() + ", resultDefaultSuccessCode=" + this.getResultDefaultSuccessCode() + ", resultDefaultFailureCode=" + this.getResultDefaultFailureCode() + ", resultDefaultSuccessMsg=" + this.getResultDefaultSuccessMsg() + ", resultDefaultFailureMsg=" + this.getResultDefaultFailureMsg() + ")";
    }
}
