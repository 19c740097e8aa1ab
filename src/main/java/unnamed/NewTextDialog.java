/*
 * Shows a dialog where the user types up to two lines of text, picks a font from a spinner or asks
 * for a colour picker, then reports the result to a TextDialogListener. Both constructors inflate
 * the same layout and wire the done, cancel and colour views to onClick. They also set up a font
 * spinner whose FontArrayAdapter draws each name in its own typeface, and a watcher that trims
 * text past two lines. The first constructor takes colour and starting text as arguments; the
 * second takes only the text and uses a fixed colour. Picking a font stores its name in fontName
 * and restyles textInput. Done sends text, textColor, fontName and extraData to the listener; the
 * colour view dismisses and hands the typed text to onColorPickRequested.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import solneza.firetextphotoframe.EditFrameActivity.TextDialogListener;
import solneza.firetextphotoframe.R;

/**
 * Serves as its own click listener, so one onClick handles all three clickable views by comparing
 * the clicked view with the stored references.
 */
public class NewTextDialog extends Dialog
        implements View.OnClickListener
{
    public  Button     cancelButton;
    public  EditText   textInput;
    /**
     * Colour applied to the text and swatch and sent to the listener on done; the first
     * constructor takes it as an argument, the second fixes it.
     */
    public  int        textColor;
    public  TextView   colorView;
    public  Button     doneButton;
    public  Spinner    fontSpinner;
    /**
     * Default when the user never picks a font; it is not in fontNames, so no typeface branch
     * matches it and the text keeps the layout's typeface.
     */
    public  String     fontName    = "NexaLight";
    /**
     * Forwarded unchanged as the last argument of onTextViewAdded; no code in this class assigns
     * it.
     */
    public  String     extraData;
    /**
     * Set only by the second constructor.
     */
    public  Context    ownerContext;

    /**
     * Spinner entries by position: index 0 is a placeholder and 1 to 23 are fonts. Both selection
     * listeners and the adapter compare against these exact strings, ignoring case, so renaming an
     * entry means renaming its branch in all three chains.
     */
    public  String     fontNames[] = { "Select font" ,
                                       "Black Jar" ,
                                       "BLK CHCRY" ,
                                       "Constanb" ,
                                       "Sans serif" ,
                                       "Monospace" ,
                                       "Serif" ,
                                       "Normal" ,
                                       "hemi_head" ,
                                       "hotpizza" ,
                                       "RINGM" ,
                                       "SFSportsNightNS" ,
                                       "ShindlerFont" ,
                                       "Font Style1" , 
                                       "Font Style2", 
                                       "Font Style3",
                                       "Font Style4",
                                       "Font Style5",
                                       "Font Style6",
                                       "Font Style7",
                                       "Font Style8",
                                       "Font Style9", 
                                       "Font Style10", 
                                       "Font Style11" };

    public String  patternNames[] = { "NONE",
                                       "CHEETAH",
                                       "GREENCUP",
                                       "CONGRUENTOUTLINE",
                                       "NEWYEAR",
                                       "TREEBARK",
                                       "OLDMAP",
                                       "CONGRUENTPENTAGON",                                          
                                       "FLOWER1", 
                                       "FLOWER2", 
                                       "PATTERN1" , 
                                       "PATTERN2" , 
                                       "PATTERN3" , 
                                       "PATTERN4" , 
                                       "PATTERN5" , 
                                       "PATTERN6"};      
         
    /**
     * Starting text, stored only by the first constructor.
     */
    public String initialText;

    /**
     * Receives the finished text on done and the colour-pick request; each call is made after the
     * dialog is dismissed.
     */
    public TextDialogListener listener;

    /**
     * View.setBackground, called below, needs API 16; the annotation tells lint this constructor
     * targets that level.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public NewTextDialog(final Context context, final TextDialogListener listener, final int textColor, final String initialText)
    {
        super(context);
        this.listener = listener;
        // FEATURE_NO_TITLE removes the title bar. Window features must be requested before
        // setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A stray touch outside the dialog does not dismiss it, so the typed text is kept until a
        // button is used.
        setCanceledOnTouchOutside(false);
        // Clears the window's default background so only the layout's own shapes show.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Must precede every findViewById below, which searches this content view.
        setContentView(R.layout.newtextdialog);
        this.textColor = textColor;
        this.initialText = initialText;
        doneButton = findViewById(R.id.done_text);
        doneButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.cancle_text);
        cancelButton.setOnClickListener(this);

        fontSpinner = ((Spinner) findViewById(R.id.font));
       
        // The adapter receives the same fontNames array, so adapter positions and listener indices
        // refer to the same entries.
        FontArrayAdapter fontAdapter = new FontArrayAdapter(context, R.layout.dropdown_item, fontNames, "Sample Text");
        fontSpinner.setAdapter(fontAdapter);

        // Runs on every spinner selection. textInput is read when the callback runs, not when this
        // object is built, so its assignment further down only has to happen before the first
        // selection is reported.
        AdapterView.OnItemSelectedListener fontSelectListener = new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView< ? > adapterView, View view, int index, long id) 
            {
                // Choosing the placeholder at index 0 leaves fontName at its previous value, which
                // is then reapplied; for the default NexaLight nothing matches. Index 9, for
                // example, sets "hotpizza" and loads it through FontLoader.
                if (!fontNames[index].equalsIgnoreCase("Select font"))
                {
                    fontName = fontNames[index];
                }
               
                // The checks are separate ifs, but the names differ even ignoring case, so at most
                // one branch sets a typeface.
                if (fontName.equalsIgnoreCase("Black Jar"))
                	
                {
                	textInput.setTypeface(FontLoader.loadBlackJar(getContext()));
                }
                if (fontName.equalsIgnoreCase("BLK CHCRY"))
                	
                {
                	textInput.setTypeface(FontLoader.loadBlkChcry(getContext()));
                }
                if (fontName.equalsIgnoreCase("Constanb"))
                	
                {
                	textInput.setTypeface(FontLoader.loadConstanb(getContext()));
                }
                // Sans serif, Monospace, Serif and Normal map to Android's built-in typefaces; the
                // other names load through FontLoader with this dialog's context.
                if (fontName.equalsIgnoreCase("Sans serif"))
                {
                    textInput.setTypeface(Typeface.SANS_SERIF);
                }
                if (fontName.equalsIgnoreCase("Monospace"))
                {
                    textInput.setTypeface(Typeface.MONOSPACE);
                }
                if (fontName.equalsIgnoreCase("Serif"))
                {
                    textInput.setTypeface(Typeface.SERIF);
                }
                if (fontName.equalsIgnoreCase("Normal"))
                {
                    textInput.setTypeface(Typeface.DEFAULT);
                }                
                if (fontName.equalsIgnoreCase("hemi_head"))
                {
                	textInput.setTypeface(FontLoader.loadHemiHead(getContext()));
                 }            
                if (fontName.equalsIgnoreCase("hotpizza"))
                 {
                 	textInput.setTypeface(FontLoader.loadHotPizza(getContext()));
                  }              
                if (fontName.equalsIgnoreCase("RINGM"))
                 {
                 	textInput.setTypeface(FontLoader.loadRingM(getContext()));
                  }
                if (fontName.equalsIgnoreCase("SFSportsNightNS"))
                 {
                 	textInput.setTypeface(FontLoader.loadSfSportsNight(getContext()));
                  }
                if (fontName.equalsIgnoreCase("ShindlerFont"))
                 {
                 	textInput.setTypeface(FontLoader.loadShindlerFont(getContext()));
                  } 
                if (fontName.equalsIgnoreCase("Font Style1"))
                 {
                	 textInput.setTypeface(FontLoader.loadFontStyle1(getContext()));
                  }
                if (fontName.equalsIgnoreCase("Font Style2"))
                 {
                	 textInput.setTypeface(FontLoader.loadFontStyle2(getContext()));
                  }
                if (fontName.equalsIgnoreCase("Font Style3"))
                 {
                	 textInput.setTypeface(FontLoader.loadFontStyle3(getContext()));
                  }
                if (fontName.equalsIgnoreCase("Font Style4"))
                {
                	 textInput.setTypeface(FontLoader.loadFontStyle4(getContext()));
                 }
                if (fontName.equalsIgnoreCase("Font Style5"))
                {
                	textInput.setTypeface(FontLoader.loadFontStyle5(getContext()));
                  }
                if (fontName.equalsIgnoreCase("Font Style6"))
                {
                	textInput.setTypeface(FontLoader.loadFontStyle6(getContext()));
                 }
                if (fontName.equalsIgnoreCase("Font Style7"))
                {
                	textInput.setTypeface(FontLoader.loadFontStyle7(getContext()));
                 }
                if (fontName.equalsIgnoreCase("Font Style8"))
                {
                	textInput.setTypeface(FontLoader.loadFontStyle8(getContext()));
                 }
                if (fontName.equalsIgnoreCase("Font Style9"))
                {
                	textInput.setTypeface(FontLoader.loadFontStyle9(getContext()));
                 }
                if (fontName.equalsIgnoreCase("Font Style10"))
                {
                	textInput.setTypeface(FontLoader.loadFontStyle10(getContext()));
                 }                 
                if (fontName.equalsIgnoreCase("Font Style11"))
                {
                	textInput.setTypeface(FontLoader.loadFontStyle11(getContext()));
                 }
                 
            }

            // Leaves the current font and text unchanged.
            @Override
            public void onNothingSelected(AdapterView< ? > adapterView)
            {
            }
        };
        fontSpinner.setOnItemSelectedListener(fontSelectListener);

        colorView = findViewById(R.id.color);
        colorView.setOnClickListener(this);
        // Tints the colour swatch: a ShapeDrawable through its paint, a GradientDrawable directly;
        // any other drawable type is left as it is.
        Drawable background = colorView.getBackground();
        if ((background instanceof ShapeDrawable))
            ((ShapeDrawable) background).getPaint().setColor(textColor);
            else if ((background instanceof GradientDrawable))
                ((GradientDrawable) background).setColor(textColor);
        // Sets the same, now tinted, drawable back on the view.
        this.colorView.setBackground(background);
        textInput = findViewById(R.id.edit_new_text_dialog);
        textInput.addTextChangedListener(new TextWatcher()
        {
            // Keeps the text to at most two lines
            @Override
            public void afterTextChanged(Editable editable)
            {
                // getLayout is null until the view has been laid out, so no trimming happens
                // before that. Once a third line appears, the last character of the whole text is
                // removed, not necessarily the one just typed: with the caret mid-text, a wrap
                // caused there costs the final character.
                if ((textInput.getLayout() != null) && (textInput.getLayout().getLineCount() > 2))
                    textInput.getText().delete(textInput.getText().length() - 1, textInput.getText().length());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }
        });
        // Set after the watcher is attached, but during construction there is no layout yet, so a
        // longer starting text is not trimmed here.
        this.textInput.setText(initialText);
        this.textInput.setTextColor(this.textColor);
    }

    /**
     * Takes only the starting text; the colour is fixed below, the context is kept in
     * ownerContext, and the swatch drawable is tinted in place without being set again.
     */
    public NewTextDialog(Context context, String originalText, TextDialogListener listener)
    {
        super(context);
        ownerContext = context;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.newtextdialog);
        doneButton = findViewById(R.id.done_text);
        doneButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.cancle_text);
        cancelButton.setOnClickListener(this);

        fontSpinner = ((Spinner) findViewById(R.id.font));
      
        FontArrayAdapter fontAdapter = new FontArrayAdapter(context, R.layout.dropdown_item, fontNames, "Sample Text");
        fontSpinner.setAdapter(fontAdapter);

        // Same selection handling as in the first constructor: index 0 keeps fontName, and the one
        // matching name sets textInput's typeface.
        AdapterView.OnItemSelectedListener fontSelectListener = new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView< ? > adapterView, View view, int index, long id) 
            {
                if (!fontNames[index].equalsIgnoreCase("Select font"))
                {
                    fontName = fontNames[index];
                }
                if (fontName.equalsIgnoreCase("Black Jar"))
                {
                    textInput.setTypeface(FontLoader.loadBlackJar(getContext()));
                }
                if (fontName.equalsIgnoreCase("BLK CHCRY"))
                {
                    textInput.setTypeface(FontLoader.loadBlkChcry(getContext()));
                }
                if (fontName.equalsIgnoreCase("Constanb"))
                {
                    textInput.setTypeface(FontLoader.loadConstanb(getContext()));
                }
                if (fontName.equalsIgnoreCase("Sans serif"))
                {
                    textInput.setTypeface(Typeface.SANS_SERIF);
                }
                if (fontName.equalsIgnoreCase("Monospace"))
                {
                	textInput.setTypeface(Typeface.MONOSPACE);
                }
                if (fontName.equalsIgnoreCase("Serif"))
                {
                	textInput.setTypeface(Typeface.SERIF);
                }
                if (fontName.equalsIgnoreCase("Normal"))
                {
                	textInput.setTypeface(Typeface.DEFAULT);
                }                
                if (fontName.equalsIgnoreCase("hemi_head"))
                {
                	textInput.setTypeface(FontLoader.loadHemiHead(getContext()));
                 }            
                if (fontName.equalsIgnoreCase("hotpizza"))
                 {
                	 textInput.setTypeface(FontLoader.loadHotPizza(getContext()));
                  }              
                if (fontName.equalsIgnoreCase("RINGM"))
                 {
                	 textInput.setTypeface(FontLoader.loadRingM(getContext()));
                  }
                if (fontName.equalsIgnoreCase("SFSportsNightNS"))
                 {
                	 textInput.setTypeface(FontLoader.loadSfSportsNight(getContext()));
                  }
                if (fontName.equalsIgnoreCase("ShindlerFont"))
                 {
                	 textInput.setTypeface(FontLoader.loadShindlerFont(getContext()));
                  }
                if (fontName.equalsIgnoreCase("Font Style1"))
                 {
                	 textInput.setTypeface(FontLoader.loadFontStyle1(getContext()));
                  }
                if (fontName.equalsIgnoreCase("Font Style2"))
                 {
                	 textInput.setTypeface(FontLoader.loadFontStyle2(getContext()));
                  }
                if (fontName.equalsIgnoreCase("Font Style3"))
                 {
                	 textInput.setTypeface(FontLoader.loadFontStyle3(getContext()));
                  }
                if (fontName.equalsIgnoreCase("Font Style4"))
                {
                	 textInput.setTypeface(FontLoader.loadFontStyle4(getContext()));
                 }
                if (fontName.equalsIgnoreCase("Font Style5"))
                {
                	textInput.setTypeface(FontLoader.loadFontStyle5(getContext()));
                  }
                if (fontName.equalsIgnoreCase("Font Style6"))
                {
                	textInput.setTypeface(FontLoader.loadFontStyle6(getContext()));
                 }
                if (fontName.equalsIgnoreCase("Font Style7"))
                {
                	textInput.setTypeface(FontLoader.loadFontStyle7(getContext()));
                 }
                if (fontName.equalsIgnoreCase("Font Style8"))
                {
                	textInput.setTypeface(FontLoader.loadFontStyle8(getContext()));
                 }
                if (fontName.equalsIgnoreCase("Font Style9"))
                {
                	textInput.setTypeface(FontLoader.loadFontStyle9(getContext()));
                 }
                if (fontName.equalsIgnoreCase("Font Style10"))
                {
                	textInput.setTypeface(FontLoader.loadFontStyle10(getContext()));
                 }                 
                if (fontName.equalsIgnoreCase("Font Style11"))
                {
                	textInput.setTypeface(FontLoader.loadFontStyle11(getContext()));
                 }
            }

            @Override
            public void onNothingSelected(AdapterView< ? > adapterView)
            {
            }
        };
        fontSpinner.setOnItemSelectedListener(fontSelectListener);

        colorView = findViewById(R.id.color);
        colorView.setOnClickListener(this);
        // Opaque ARGB colour used for the swatch and text; it is what onTextViewAdded receives,
        // since nothing in this class changes textColor afterwards.
        textColor = 0xFF4488CC;

        Drawable background = colorView.getBackground();
        if (background instanceof ShapeDrawable) 
          ((ShapeDrawable)background).getPaint().setColor(textColor);
          else if (background instanceof GradientDrawable) 
            ((GradientDrawable)background).setColor(textColor);        
        
        textInput = findViewById(R.id.edit_new_text_dialog);
        // Here the text is set before the watcher is attached, so the watcher does not see this
        // initial change.
        textInput.setText(originalText);
        textInput.setTextColor(textColor);
        textInput.addTextChangedListener(new TextWatcher()
        {
          // Keeps the text to at most two lines
          @Override
          public void afterTextChanged(Editable editable)
          {
            // Same two-line rule as the first constructor's watcher, applied after every edit.
            if ((textInput.getLayout() != null) && (textInput.getLayout().getLineCount() > 2))
            	textInput.getText().delete(textInput.getText().length() - 1, textInput.getText().length());
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after){}
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count){}
        });
    }

    /**
     * True only when the text has a non-whitespace character: "   " gives false, " a " gives true.
     * The result decides whether done sends the text or shows an error.
     */
    public final boolean hasText()
    {
        if ((textInput.getText().toString() != null) && (textInput.getText().toString().trim().length() > 0))
            return true;
        return false;
    }

    @Override
    public void onClick(View view)
    {
        // The text is read before dismiss and the listener runs after it, so the dialog is already
        // closed when onTextViewAdded is called.
        if (view == doneButton)
        {
            if (hasText())
            {
                String newEnteredText =  textInput.getText().toString();
                dismiss();
                listener.onTextViewAdded(newEnteredText, textColor,  fontName, extraData);
            }
            else
            {
                // A blank entry keeps the dialog open and shows the error on the input.
                textInput.setError("Please enter text.");
            }
        }
        // Each check compares against a different view, so a click runs at most one branch.
        if (view == cancelButton)
            dismiss();
        if (view == colorView)
        {
            // Closing the dialog discards its input, so the typed text is handed to
            // onColorPickRequested; fontName is not passed along.
            dismiss();
            String editText =  textInput.getText().toString();
            listener.onColorPickRequested(editText);
        }
    }

    /**
     * An inner class, so it can use the enclosing dialog's getLayoutInflater. getView and
     * getDropDownView both delegate to createItemView, so the closed spinner and its open list
     * both show each name in its own font.
     */
    public class FontArrayAdapter extends ArrayAdapter<String>
    {
        public String  sampleText;
        /**
         * Shadows the dialog's field of the same name; the constructor receives that same array.
         */
        public String  fontNames[];
        
        public FontArrayAdapter(Context context, int item, String[] fonts, String sample)
        {
            super(context, item, fonts);
            sampleText = sample;
            fontNames = fonts;
        }

        /**
         * Inflates a dropdown_item row, puts the font name in its title and applies that font.
         * Position 4, for example, shows "Sans serif" in Typeface.SANS_SERIF; the placeholder at 0
         * matches no branch and keeps the layout's typeface.
         */
        public View createItemView(int position, View convertView, ViewGroup parent)
        {            
            final View view = getLayoutInflater().inflate(R.layout.dropdown_item, parent, false);
            TextView textView = view.findViewById(R.id.ab_drop_menu_item_title);
            textView.setText(fontNames[position]);
            // Mirrors the selection listeners' chain; a new font name needs a branch here as well
            // as in both listeners.
            if (fontNames[position].equalsIgnoreCase("Black Jar"))
        	
            {
                textView.setTypeface(FontLoader.loadBlackJar(getContext()));
            }
            if (fontNames[position].equalsIgnoreCase("BLK CHCRY"))
        	
            {
                textView.setTypeface(FontLoader.loadBlkChcry(getContext()));
            }
            if (fontNames[position].equalsIgnoreCase("Constanb"))
        	
            {
                textView.setTypeface(FontLoader.loadConstanb(getContext()));
            }
            if (fontNames[position].equalsIgnoreCase("Sans serif"))
            {
                textView.setTypeface(Typeface.SANS_SERIF);
            }
            if (fontNames[position].equalsIgnoreCase("Monospace"))
            {
                textView.setTypeface(Typeface.MONOSPACE);
            }
            if (fontNames[position].equalsIgnoreCase("Serif"))
            {
                textView.setTypeface(Typeface.SERIF);
            }
            if (fontNames[position].equalsIgnoreCase("Normal"))
            {
                textView.setTypeface(Typeface.DEFAULT);
            }                
            if (fontNames[position].equalsIgnoreCase("hemi_head"))
            {
                textView.setTypeface(FontLoader.loadHemiHead(getContext()));
             }            
            if (fontNames[position].equalsIgnoreCase("hotpizza"))
             {
                textView.setTypeface(FontLoader.loadHotPizza(getContext()));
              }              
            if (fontNames[position].equalsIgnoreCase("RINGM"))
             {
                textView.setTypeface(FontLoader.loadRingM(getContext()));
              }
            if (fontNames[position].equalsIgnoreCase("SFSportsNightNS"))
             {
                textView.setTypeface(FontLoader.loadSfSportsNight(getContext()));
              }
            if (fontNames[position].equalsIgnoreCase("ShindlerFont"))
             {
                textView.setTypeface(FontLoader.loadShindlerFont(getContext()));
              }
            if (fontNames[position].equalsIgnoreCase("Font Style1"))
             {
                textView.setTypeface(FontLoader.loadFontStyle1(getContext()));
              }
            if (fontNames[position].equalsIgnoreCase("Font Style2"))
             {
                textView.setTypeface(FontLoader.loadFontStyle2(getContext()));
              }
            if (fontNames[position].equalsIgnoreCase("Font Style3"))
             {
                textView.setTypeface(FontLoader.loadFontStyle3(getContext()));
              }
            if (fontNames[position].equalsIgnoreCase("Font Style4"))
            {
                 textView.setTypeface(FontLoader.loadFontStyle4(getContext()));
             }
            if (fontNames[position].equalsIgnoreCase("Font Style5"))
            {
                textView.setTypeface(FontLoader.loadFontStyle5(getContext()));
              }
            if (fontNames[position].equalsIgnoreCase("Font Style6"))
            {
                textView.setTypeface(FontLoader.loadFontStyle6(getContext()));
             }
            if (fontNames[position].equalsIgnoreCase("Font Style7"))
            {
                textView.setTypeface(FontLoader.loadFontStyle7(getContext()));
             }
            if (fontNames[position].equalsIgnoreCase("Font Style8"))
            {
                textView.setTypeface(FontLoader.loadFontStyle8(getContext()));
             }
            if (fontNames[position].equalsIgnoreCase("Font Style9"))
            {
                textView.setTypeface(FontLoader.loadFontStyle9(getContext()));
             }
            if (fontNames[position].equalsIgnoreCase("Font Style10"))
            {
                textView.setTypeface(FontLoader.loadFontStyle10(getContext()));
             }                 
            if (fontNames[position].equalsIgnoreCase("Font Style11"))
            {
                textView.setTypeface(FontLoader.loadFontStyle11(getContext()));
             }           
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent)
        {
            // The open list uses the same row as the closed spinner.
            return createItemView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // The closed spinner shows the selected name in its own font.
            return createItemView(position, convertView, parent);
        }
    }
}
