/*
 * Mutable holder for the summary, description, labels and severity of an issue report. The shorter
 * constructors fill in what is missing with defaults: empty strings, a label list holding one
 * empty string, and the default severity read from the environment options at construction. The
 * setters replace any field afterwards. Nothing is validated, so null values pass through as
 * given.
 */
package com.jalvibex.library.send;

import com.jalvibex.library.JalvibexEnvironment;
import com.jalvibex.library.data.IssueSeverity;

import java.util.ArrayList;
import java.util.Arrays;

public class ReportFields {
    private String mSummary;
    private String mDescription;
    private ArrayList<String> mLabels;
    private IssueSeverity mSeverity;

    public ReportFields() {
        mSummary = "";
        mDescription = "";
        // The list holds one element, the empty string, rather than being empty, so
        // getLabels().size() is 1.
        mLabels = new ArrayList<>( Arrays.asList( "" ) );
        // Read once here, so later changes to the configured default do not affect this instance.
        mSeverity = JalvibexEnvironment.getInstance().getOptions().getDefaultSeverity();
    }

    public ReportFields(String summary) {
        mSummary = summary;
        mDescription = "";
        mLabels = new ArrayList<>( Arrays.asList( "" ) );
        mSeverity = JalvibexEnvironment.getInstance().getOptions().getDefaultSeverity();
    }

    public ReportFields(String summary, String description) {
        mSummary = summary;
        mDescription = description;
        mLabels = new ArrayList<>( Arrays.asList( "" ) );
        mSeverity = JalvibexEnvironment.getInstance().getOptions().getDefaultSeverity();
    }

    public ReportFields(String summary, String description, ArrayList<String> labels) {
        mSummary = summary;
        mDescription = description;
        // The caller's list reference is stored as given, so later edits to that list show up in
        // getLabels.
        mLabels = labels;
        mSeverity = JalvibexEnvironment.getInstance().getOptions().getDefaultSeverity();
    }

    public ReportFields(String summary, String description, ArrayList<String> labels, IssueSeverity severity) {
        mSummary = summary;
        mDescription = description;
        mLabels = labels;
        mSeverity = severity;
    }

    public String getDescription() { return mDescription; }

    public ArrayList<String> getLabels() { return mLabels; }

    public IssueSeverity getSeverity() { return mSeverity; }

    public String getSummary() { return mSummary; }

    public void setDescription(String description) { mDescription = description; }

    /**
     * Stores the reference as given, in the same way as the constructors.
     */
    public void setLabels(ArrayList<String> labels) { mLabels = labels; }

    public void setSeverity(IssueSeverity severity) { mSeverity = severity; }

    public void setSummary(String summary) { mSummary = summary; }
}
