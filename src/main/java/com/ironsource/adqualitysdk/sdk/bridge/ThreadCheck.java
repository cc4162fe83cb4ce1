package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class ThreadCheck {
   public static final String primaryLabel;
   public static final String secondaryLabel;
   public static final List keywords;
   public static volatile boolean debugMode;
   public final Token[] symbolTokens;
   public final Token[] singleCharTokens;
   public final HashMap keywordTokens;
   public final HashMap pairTokens;
   public final HashMap stringTokens;
   public final HashMap extraTokens;
   public final boolean cacheEnabled;
   public static volatile ThreadCheck instance;

   public ThreadCheck() {
      this.symbolTokens = new Token[128];
      this.singleCharTokens = new Token[128];
      this.keywordTokens = new HashMap();
      this.pairTokens = new HashMap();
      this.stringTokens = new HashMap();
      this.extraTokens = new HashMap();
      this.cacheEnabled = debugMode;

      String symbols = StringFog.decrypt("", "");
      for (int i = 0; i < symbols.length(); i++) {
         char c = symbols.charAt(i);
         this.symbolTokens[c] = new Token(TokenType.SYMBOL, String.valueOf(c));
      }

      // two-character tokens are stored under their first character
      for (String pair : Arrays.asList(StringFog.decrypt("", ""),
            StringFog.decrypt("", ""), StringFog.decrypt("", ""),
            StringFog.decrypt("", ""), StringFog.decrypt("", ""),
            StringFog.decrypt("", ""), StringFog.decrypt("", ""),
            StringFog.decrypt("", ""))) {
         this.singleCharTokens[pair.charAt(0)] = new Token(TokenType.SYMBOL, pair);
      }

      for (String keyword : (List<String>) keywords) {
         this.keywordTokens.put(keyword, new Token(TokenType.KEYWORD, keyword));
      }

      this.keywordTokens.put(StringFog.decrypt("", ""),
            new Token(TokenType.STRING, StringFog.decrypt("", "")));
      this.keywordTokens.put(StringFog.decrypt("", ""),
            new Token(TokenType.STRING, StringFog.decrypt("", "")));
   }

   public static synchronized void releaseInstance() {
      ThreadCheck var0 = instance;
      instance = null;
      if (var0 != null) {
         synchronized (var0) {
            var0.keywordTokens.clear();
            var0.pairTokens.clear();
            var0.stringTokens.clear();
            var0.extraTokens.clear();
         }
      }

   }

   public final Token getToken(char left, char right) {
      return (Token)(!this.cacheEnabled ? new Token(TokenType.SYMBOL, "" + left + right) : this.singleCharTokens[left]);
   }

   public final Token getOrCreateToken(HashMap cache, TokenType type, String text) {
      Token token;
      if (!this.cacheEnabled) {
         token = new Token(type, text);
      } else if ((token = (Token)cache.get(text)) == null) {
         token = new Token(type, text);
         cache.put(text, token);
      }

      return token;
   }

   static {
      primaryLabel = StringFog.decrypt("", "");
      secondaryLabel = StringFog.decrypt("", "");
      keywords = Arrays.asList(StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", ""));
   }
}
